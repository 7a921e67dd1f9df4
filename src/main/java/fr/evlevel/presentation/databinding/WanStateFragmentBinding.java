/*
 * Binds the wan_state_fragment screen: four list rows, a status text, and a nested LTE item bound
 * through LteStateListItemBinding. bind resolves seven ids in a fixed order and throws on the
 * first one missing, naming it. The content LinearLayout must exist but is not kept as a field.
 * The nested item is bound as soon as it is found, so whatever that binding does runs before the
 * content and status ids are checked. The NestedScrollView root type is checked only after every
 * id has been found.
 */
package fr.evlevel.presentation.databinding;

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
  public final ListItemWrapper wanConnectionDownRate;

  @NonNull
  public final ListItemWrapper wanConnectionLog;

  @NonNull
  public final ListItemWrapper wanConnectionType;

  @NonNull
  public final ListItemWrapper wanConnectionUpRate;

  @NonNull
  public final LteStateListItemBinding wanLteItem;

  @NonNull
  public final MaterialTextView wanStatus;

  /**
   * The four ListItemWrapper parameters share one type, so the compiler does not enforce their
   * order (down rate, log, type, up rate). It must match the call at the end of bind.
   */
  public WanStateFragmentBinding(
      @NonNull ListItemWrapper wanConnectionDownRate, @NonNull ListItemWrapper wanConnectionLog,
      @NonNull ListItemWrapper wanConnectionType, @NonNull ListItemWrapper wanConnectionUpRate,
      @NonNull LteStateListItemBinding wanLteItem, @NonNull MaterialTextView wanStatus) {
    this.wanConnectionDownRate = wanConnectionDownRate;
    this.wanConnectionLog = wanConnectionLog;
    this.wanConnectionType = wanConnectionType;
    this.wanConnectionUpRate = wanConnectionUpRate;
    this.wanLteItem = wanLteItem;
    this.wanStatus = wanStatus;
  }

  @NonNull
  public static WanStateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.wan_connection_down_rate;
      ListItemWrapper wanConnectionDownRate = ViewBindings.findChildViewById(rootView, id);
      if (wanConnectionDownRate == null) {
        break missingId;
      }

      id = R.id.wan_connection_log;
      ListItemWrapper wanConnectionLog = ViewBindings.findChildViewById(rootView, id);
      if (wanConnectionLog == null) {
        break missingId;
      }

      id = R.id.wan_connection_type;
      ListItemWrapper wanConnectionType = ViewBindings.findChildViewById(rootView, id);
      if (wanConnectionType == null) {
        break missingId;
      }

      id = R.id.wan_connection_up_rate;
      ListItemWrapper wanConnectionUpRate = ViewBindings.findChildViewById(rootView, id);
      if (wanConnectionUpRate == null) {
        break missingId;
      }

      id = R.id.wan_lte_item;
      View wanLteItem = ViewBindings.findChildViewById(rootView, id);
      if (wanLteItem == null) {
        break missingId;
      }
      // The found view is passed to LteStateListItemBinding.bind. The wanLteItem field holds the
      // resulting binding, not the raw view.
      LteStateListItemBinding binding_wanLteItem = LteStateListItemBinding.bind(wanLteItem);

      id = R.id.wanStateContent;
      // This view must exist, but only the views passed to the constructor are kept as fields.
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

      return new WanStateFragmentBinding(wanConnectionDownRate,
          wanConnectionLog, wanConnectionType, wanConnectionUpRate, binding_wanLteItem, wanStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WanStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wan_state_fragment, null, false));
  }
}
