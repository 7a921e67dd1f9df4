/*
 * Wraps the device list fragment layout: a FrameLayout root holding an included empty-state layout
 * and an OverScrollingRecyclerView. bind first casts the root, then finds the included view and
 * binds it through NoDeviceBinding. It then finds the list and returns both. Any missing id ends
 * in a NullPointerException naming it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class ProfileDeviceListFragmentBinding {
  /**
   * Holds the binding of the included empty-state layout, not a View, so callers reach its
   * children through that object.
   */
  @NonNull
  public final NoDeviceBinding profileDevicesEmptyView;

  @NonNull
  public final OverScrollingRecyclerView profileDevicesList;

  public ProfileDeviceListFragmentBinding(@NonNull NoDeviceBinding profileDevicesEmptyView,
      @NonNull OverScrollingRecyclerView profileDevicesList) {
    this.profileDevicesEmptyView = profileDevicesEmptyView;
    this.profileDevicesList = profileDevicesList;
  }

  @NonNull
  public static ProfileDeviceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_device_list_fragment, null, false);
    return bind(root);
  }

  @NonNull
  public static ProfileDeviceListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Here the root cast comes before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException without any id being checked.
    missingId: {
      // The root view must be a FrameLayout
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.profileDevicesEmptyView;
      View profileDevicesEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (profileDevicesEmptyView == null) {
        break missingId;
      }
      // The included view is bound by NoDeviceBinding.bind; anything that call throws leaves this
      // method unchanged, not as this method's missing-id message.
      NoDeviceBinding becEmptyView = NoDeviceBinding.bind(profileDevicesEmptyView);

      id = R.id.profileDevicesList;
      OverScrollingRecyclerView profileDevicesList = ViewBindings.findChildViewById(rootView, id);
      if (profileDevicesList == null) {
        break missingId;
      }

      // The stored field is the nested binding, not the raw included view found above.
      return new ProfileDeviceListFragmentBinding(becEmptyView,
          profileDevicesList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
