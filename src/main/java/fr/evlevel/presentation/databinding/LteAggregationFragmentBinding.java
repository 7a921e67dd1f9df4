/*
 * Binds the LTE aggregation screen: two ListItemWrapper rows and a switch row from an included
 * layout. bind looks up lte_enable, lte_state and lte_switch in order and binds the last through
 * ListItemSwitchBinding. It throws naming the first missing id. The root must be a
 * NestedScrollView, but no reference to it is kept.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class LteAggregationFragmentBinding {
  @NonNull
  public final ListItemWrapper lteEnable;

  @NonNull
  public final ListItemWrapper lteState;

  @NonNull
  public final ListItemSwitchBinding lteSwitch;

  public LteAggregationFragmentBinding(@NonNull final ListItemWrapper lteEnable,
      @NonNull final ListItemWrapper lteState, @NonNull final ListItemSwitchBinding lteSwitch) {
    this.lteEnable = lteEnable;
    this.lteState = lteState;
    this.lteSwitch = lteSwitch;
  }

  @NonNull
  public static LteAggregationFragmentBinding bind(@NonNull final View rootView) {
    // Set before each lookup so that, at a break, it names the missing view.
    int id;
    missingId: {
      id = R.id.lte_enable;
      ListItemWrapper lteEnable = ViewBindings.findChildViewById(rootView, id);
      if (lteEnable == null) {
        break missingId;
      }

      id = R.id.lte_state;
      ListItemWrapper lteState = ViewBindings.findChildViewById(rootView, id);
      if (lteState == null) {
        break missingId;
      }

      id = R.id.lte_switch;
      View lteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lteSwitch == null) {
        break missingId;
      }
      // ListItemSwitchBinding.bind checks the switch row's own views and may throw before the root
      // cast below.
      ListItemSwitchBinding binding_lteSwitch = ListItemSwitchBinding.bind(lteSwitch);

      // The cast is the only check on the root's type; a different root type throws
      // ClassCastException here.
      NestedScrollView root = (NestedScrollView) rootView;
      return new LteAggregationFragmentBinding(lteEnable, lteState, binding_lteSwitch);
    }
    // For example, if lte_state is absent, id still holds R.id.lte_state and the message ends in
    // ":id/lte_state".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LteAggregationFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the caller must attach the root and give it layout params.
    return bind(inflater.inflate(R.layout.lte_aggregation_fragment, null, false));
  }
}
