/*
 * Binds the device_list_fragment layout, exposing only the device list and the WPS button while
 * still requiring three more children to be present. bind checks five ids in a fixed order, then
 * the CoordinatorLayout root type, and fails on the first missing id, naming its resource. The
 * nested empty-state view goes through ProfileListEmptyBinding.bind, so a required view missing
 * inside that included layout also makes this bind throw.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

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
  public final ExtendedFloatingActionButton deviceListWpsButton;

  public DeviceListFragmentBinding(@NonNull OverScrollingRecyclerView deviceList,
      @NonNull ExtendedFloatingActionButton deviceListWpsButton) {
    this.deviceList = deviceList;
    this.deviceListWpsButton = deviceListWpsButton;
  }

  @NonNull
  public static DeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_list_fragment, null, false));
  }

  @NonNull
  public static DeviceListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceList;
      OverScrollingRecyclerView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      // The toolbar and profileListContent are looked up only as required children. If either is
      // absent, bind throws, yet neither is stored in the returned binding.
      id = R.id.deviceListToolbar;
      MaterialToolbar deviceListToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceListToolbar == null) {
        break missingId;
      }

      id = R.id.deviceListWpsButton;
      ExtendedFloatingActionButton deviceListWpsButton = ViewBindings.findChildViewById(rootView, id);
      if (deviceListWpsButton == null) {
        break missingId;
      }

      id = R.id.profileListContent;
      FrameLayout profileListContent = ViewBindings.findChildViewById(rootView, id);
      if (profileListContent == null) {
        break missingId;
      }

      id = R.id.profileListEmpty;
      View profileListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (profileListEmpty == null) {
        break missingId;
      }
      // Called for its checks: any exception it raises propagates out of this bind, and its result
      // is not kept.
      ProfileListEmptyBinding.bind(profileListEmpty);

      // Fails fast if the root is not the expected layout type
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new DeviceListFragmentBinding(deviceList, deviceListWpsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
