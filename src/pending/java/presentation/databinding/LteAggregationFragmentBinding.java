/*
 * Binds the LTE aggregation screen: two ListItemWrapper rows and an included switch row wrapped in
 * ListItemSwitchBinding from the components library. Lookups run in the order lte_enable,
 * lte_state, lte_switch. The first id with no view ends in a NullPointerException naming it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class LteAggregationFragmentBinding {
  @NonNull
  public final ListItemWrapper lteEnable;

  @NonNull
  public final ListItemWrapper lteState;

  /**
   * Nested binding for the included switch row; the switch's views are reached through it, not
   * through this class.
   */
  @NonNull
  public final ListItemSwitchBinding lteSwitch;

  public LteAggregationFragmentBinding(@NonNull ListItemWrapper lteEnable,
      @NonNull ListItemWrapper lteState,
      @NonNull ListItemSwitchBinding lteSwitch) {
    this.lteEnable = lteEnable;
    this.lteState = lteState;
    this.lteSwitch = lteSwitch;
  }

  @NonNull
  public static LteAggregationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.lte_aggregation_fragment, null, false));
  }

  @NonNull
  public static LteAggregationFragmentBinding bind(@NonNull View rootView) {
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
      // Found as a plain View and bound below, so the nested binding's checks run only after both
      // wrappers were found.
      View lteSwitch = ViewBindings.findChildViewById(rootView, id);
      if (lteSwitch == null) {
        break missingId;
      }
      // A failure inside ListItemSwitchBinding.bind propagates directly instead of going through
      // the missingId path.
      ListItemSwitchBinding binding_lteSwitch = ListItemSwitchBinding.bind(lteSwitch);

      return new LteAggregationFragmentBinding(lteEnable, lteState,
          binding_lteSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
