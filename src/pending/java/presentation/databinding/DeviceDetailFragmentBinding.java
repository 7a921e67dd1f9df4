/*
 * Binds the device detail screen. The screen is a FrameLayout root with a coordinator, a scroll
 * view, and included header and content layouts. bind builds the content binding first, then the
 * header binding, then checks the coordinator and scroll view. A single call therefore validates
 * the whole screen's nested tree, and the first missing view anywhere stops it with a
 * NullPointerException. The binding exposes no root view, only the two nested bindings and the
 * scroll view.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class DeviceDetailFragmentBinding {
  @NonNull
  public final DeviceDetailContentBinding deviceDetailContent;

  /**
   * Nested header binding, holding the app bar, collapsing toolbar, image, status text and badge.
   */
  @NonNull
  public final DeviceDetailHeaderBinding deviceDetailHeader;

  @NonNull
  public final NestedScrollView deviceSwipeRefreshLayout;

  public DeviceDetailFragmentBinding(@NonNull DeviceDetailContentBinding deviceDetailContent,
      @NonNull DeviceDetailHeaderBinding deviceDetailHeader,
      @NonNull NestedScrollView deviceSwipeRefreshLayout) {
    this.deviceDetailContent = deviceDetailContent;
    this.deviceDetailHeader = deviceDetailHeader;
    this.deviceSwipeRefreshLayout = deviceSwipeRefreshLayout;
  }

  @NonNull
  public static DeviceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the root.
    return bind(inflater.inflate(R.layout.device_detail_fragment, null, false));
  }

  @NonNull
  public static DeviceDetailFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.deviceDetailContent;
      View deviceDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailContent == null) {
        break missingId;
      }
      // The content bind runs its own nested binds, so a view missing deep inside the connection
      // section is reported before the header is even searched.
      DeviceDetailContentBinding binding_deviceDetailContent = DeviceDetailContentBinding.bind(deviceDetailContent);

      id = R.id.deviceDetailHeader;
      View deviceDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailHeader == null) {
        break missingId;
      }
      DeviceDetailHeaderBinding binding_deviceDetailHeader = DeviceDetailHeaderBinding.bind(deviceDetailHeader);

      // The coordinator must be present for bind to succeed, but no field keeps it.
      id = R.id.device_details_coordinator;
      CoordinatorLayout deviceDetailsCoordinator = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsCoordinator == null) {
        break missingId;
      }

      id = R.id.deviceSwipeRefreshLayout;
      NestedScrollView deviceSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceSwipeRefreshLayout == null) {
        break missingId;
      }

      // The cast only checks the root type; a root other than FrameLayout throws
      // ClassCastException after all lookups passed.
      FrameLayout root = (FrameLayout) rootView;
      return new DeviceDetailFragmentBinding(binding_deviceDetailContent,
          binding_deviceDetailHeader, deviceSwipeRefreshLayout);
    }
    // The message names whichever id was set last in this method; failures inside nested binds
    // throw before reaching here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
