/*
 * Binds the device list fragment layout, a FrameLayout root holding an empty-state include and an
 * over-scrolling recycler view. bind checks the root type first and then finds each child by id,
 * stopping at the first missing one with a NullPointerException that names it. The empty-state
 * view is wrapped in its own NoDeviceBinding before the list is looked up.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class ProfileDeviceListFragmentBinding {
  @NonNull
  public final NoDeviceBinding profileDevicesEmptyView;

  @NonNull
  public final OverScrollingRecyclerView profileDevicesList;

  public ProfileDeviceListFragmentBinding(@NonNull OverScrollingRecyclerView profileDevicesList,
      @NonNull NoDeviceBinding profileDevicesEmptyView) {
    this.profileDevicesEmptyView = profileDevicesEmptyView;
    this.profileDevicesList = profileDevicesList;
  }

  @NonNull
  public static ProfileDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root is detached and must be added to a hierarchy
    // by the caller.
    return bind(inflater.inflate(R.layout.profile_device_list_fragment, null, false));
  }

  @NonNull
  public static ProfileDeviceListFragmentBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a wrong root type fails with ClassCastException ahead
    // of any missing-view error.
    FrameLayout view = (FrameLayout) rootView;
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profileDevicesEmptyView;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id.
      View profileDevicesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (profileDevicesEmptyView == null) {
        break missingId;
      }
      // Any exception thrown by NoDeviceBinding.bind propagates before the list is looked up.
      NoDeviceBinding binding_profileDevicesEmptyView = NoDeviceBinding.bind(profileDevicesEmptyView);

      id = R.id.profileDevicesList;
      OverScrollingRecyclerView profileDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (profileDevicesList == null) {
        break missingId;
      }

      return new ProfileDeviceListFragmentBinding(profileDevicesList,
          binding_profileDevicesEmptyView);
    }
    // Reached only through a break, with id set to the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
