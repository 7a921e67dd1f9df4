/*
 * Binds device_list_fragment, whose root must be a CoordinatorLayout, to its list and its footer
 * button. bind requires three ids in the order deviceList, deviceListFooterButton,
 * deviceListToolbar. The toolbar must exist for bind to succeed but is not stored. The first
 * missing id raises a NullPointerException naming it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DeviceListFragmentBinding {
  @NonNull
  public final OverScrollingRecyclerView deviceList;

  @NonNull
  public final ExtendedFloatingActionButton deviceListFooterButton;

  /**
   * The parameters come as footer button first, then list, the reverse of the field order;
   * swapping the arguments will not compile because the types differ.
   */
  public DeviceListFragmentBinding(@NonNull ExtendedFloatingActionButton deviceListFooterButton,
      @NonNull OverScrollingRecyclerView deviceList) {
    this.deviceList = deviceList;
    this.deviceListFooterButton = deviceListFooterButton;
  }

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_list_fragment, null, false));
  }

  @NonNull
  public static DeviceListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.deviceList;
      OverScrollingRecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = R.id.deviceListFooterButton;
      ExtendedFloatingActionButton deviceListFooterButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceListFooterButton == null) {
        break missingId;
      }

      id = R.id.deviceListToolbar;
      // Required even though no field keeps it: without deviceListToolbar in the layout, bind
      // throws.
      MaterialToolbar deviceListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceListToolbar == null) {
        break missingId;
      }

      // The root cast runs only after all three lookups pass, so a wrong root type surfaces as
      // ClassCastException only in an otherwise complete layout.
      CoordinatorLayout rootView_ = (CoordinatorLayout) rootView;
      return new DeviceListFragmentBinding(deviceListFooterButton, deviceList);
    }
    // For example, a layout with no toolbar gives a message ending in ":id/deviceListToolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
