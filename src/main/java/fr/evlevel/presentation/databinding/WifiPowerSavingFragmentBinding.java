/*
 * Binds the wifi_power_saving_fragment layout: a FrameLayout root with a content container, an
 * included switch row, a wrapper cell and a warning card under it. bind finds each one by id,
 * wraps the included row in its own ListItemSwitchBinding, and throws an exception naming the
 * first id it cannot find.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class WifiPowerSavingFragmentBinding {
  /**
   * Holds the binding of the included row rather than the row's view, so the row's inner views are
   * reached through this object.
   */
  @NonNull
  public final ListItemSwitchBinding enableSwitch;

  @NonNull
  public final ListItemWrapper enableSwitchCell;

  @NonNull
  public final MaterialCardView warningCard;

  public WifiPowerSavingFragmentBinding(@NonNull ListItemSwitchBinding enableSwitch,
      @NonNull ListItemWrapper enableSwitchCell, @NonNull MaterialCardView warningCard) {
    this.enableSwitch = enableSwitch;
    this.enableSwitchCell = enableSwitchCell;
    this.warningCard = warningCard;
  }

  @NonNull
  public static WifiPowerSavingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_power_saving_fragment, null, false));
  }

  @NonNull
  public static WifiPowerSavingFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The content container must be present for bind to return, though no field keeps it.
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enable_switch;
      // Fetched as a plain View because its inner views are bound by ListItemSwitchBinding on the
      // next step.
      View enableSwitch = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitch == null) {
        break missingId;
      }
      // This nested bind runs before the cell and card lookups, so anything it reports comes ahead
      // of them.
      ListItemSwitchBinding binding_enableSwitch = ListItemSwitchBinding.bind(enableSwitch);

      id = R.id.enable_switch_cell;
      ListItemWrapper enableSwitchCell = ViewBindings.findChildViewById(rootView, id);
      if (enableSwitchCell == null) {
        break missingId;
      }

      id = R.id.warning_card;
      MaterialCardView warningCard = ViewBindings.findChildViewById(rootView, id);
      if (warningCard == null) {
        break missingId;
      }

      // The root view must be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      return new WifiPowerSavingFragmentBinding(binding_enableSwitch,
          enableSwitchCell, warningCard);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
