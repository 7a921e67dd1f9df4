/*
 * Binds a scrolling screen that holds a description and two rate cards. Each card is bound through
 * WanRateCardBinding from the child view found under its id. The root type is checked before any
 * lookup. The ids are then resolved in order, and the first one missing is named in the thrown
 * exception. Each card view is passed to WanRateCardBinding.bind as soon as it is found, and the
 * field keeps the nested binding, not the raw view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class WanRateFragmentBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final WanRateCardBinding wanRateInstant;

  @NonNull
  public final WanRateCardBinding wanRateMax;

  public WanRateFragmentBinding(@NonNull TextView description,
      @NonNull WanRateCardBinding wanRateInstant,
      @NonNull WanRateCardBinding wanRateMax) {
    this.description = description;
    this.wanRateInstant = wanRateInstant;
    this.wanRateMax = wanRateMax;
  }

  @NonNull
  public static WanRateFragmentBinding bind(@NonNull View rootView) {
    // This cast runs first, so a root that is not a NestedScrollView fails with ClassCastException
    // before any id is looked up, unlike the other bindings here.
    NestedScrollView root = (NestedScrollView) rootView;

    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.wan_rate_instant;
      View wanRateInstant = ViewBindings.findChildViewById(rootView, id);
      if (wanRateInstant == null) {
        break missingId;
      }
      // The card is bound right away, so whatever the nested bind does with an incomplete instant
      // card happens before the max card is searched for.
      WanRateCardBinding binding_wanRateInstant = WanRateCardBinding.bind(wanRateInstant);

      id = R.id.wan_rate_max;
      View wanRateMax = ViewBindings.findChildViewById(rootView, id);
      if (wanRateMax == null) {
        break missingId;
      }
      WanRateCardBinding binding_wanRateMax = WanRateCardBinding.bind(wanRateMax);

      return new WanRateFragmentBinding(description,
          binding_wanRateInstant, binding_wanRateMax);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WanRateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wan_rate_fragment, null, false));
  }
}
