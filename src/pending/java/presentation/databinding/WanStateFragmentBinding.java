/*
 * Binds the WAN state screen: bind looks up six ids under a NestedScrollView root, keeps five of
 * them, and delegates the nested LTE item to LteStateListItemBinding so its contents are bound
 * too. inflate builds the layout detached and then runs bind. The resulting object exposes the
 * views as final fields for the caller to fill.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class WanStateFragmentBinding {
  @NonNull
  public final ListItemWrapper wanConnectionType;

  @NonNull
  public final LinearLayout wanLte;

  /**
   * A nested binding, not a view; it is reached through the included LTE item rather than looked
   * up as a single widget.
   */
  @NonNull
  public final LteStateListItemBinding wanLteItem;

  @NonNull
  public final ListItemWrapper wanMaxRates;

  @NonNull
  public final MaterialTextView wanStatus;

  public WanStateFragmentBinding(@NonNull ListItemWrapper wanConnectionType,
      @NonNull LinearLayout wanLte,
      @NonNull LteStateListItemBinding wanLteItem, @NonNull ListItemWrapper wanMaxRates,
      @NonNull MaterialTextView wanStatus) {
    this.wanConnectionType = wanConnectionType;
    this.wanLte = wanLte;
    this.wanLteItem = wanLteItem;
    this.wanMaxRates = wanMaxRates;
    this.wanStatus = wanStatus;
  }

  public static WanStateFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wan_connection_type;
      ListItemWrapper wanConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (wanConnectionType == null) {
        break missingId;
      }

      id = R.id.wan_lte;
      LinearLayout wanLte = ViewBindings.findChildViewById(rootView, id);
      if (wanLte == null) {
        break missingId;
      }

      id = R.id.wan_lte_item;
      // Looked up as a plain View because its contents are bound by LteStateListItemBinding on the
      // next step.
      View wanLteItem = ViewBindings.findChildViewById(rootView, id);
      if (wanLteItem == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything it throws for the nested layout
      // comes before any check of wan_max_rates, wanStateContent or wan_status.
      LteStateListItemBinding binding_wanLteItem = LteStateListItemBinding.bind(wanLteItem);

      id = R.id.wan_max_rates;
      ListItemWrapper wanMaxRates = ViewBindings.findChildViewById(rootView, id);
      if (wanMaxRates == null) {
        break missingId;
      }

      id = R.id.wanStateContent;
      // Required to be present but not stored, so a layout without wanStateContent still fails
      // here.
      LinearLayout wanStateContent = ViewBindings.findChildViewById(rootView, id);
      if (wanStateContent == null) {
        break missingId;
      }

      id = R.id.wan_status;
      MaterialTextView wanStatus = ViewBindings.findChildViewById(rootView, id);
      if (wanStatus == null) {
        break missingId;
      }

      NestedScrollView root = (NestedScrollView) rootView;
      return new WanStateFragmentBinding(wanConnectionType, wanLte,
          binding_wanLteItem, wanMaxRates, wanStatus);
    }
    // Reports the first missing id in check order. For example, if wan_lte and wan_status are both
    // absent, the message names wan_lte.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WanStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wan_state_fragment, null, false));
  }
}
