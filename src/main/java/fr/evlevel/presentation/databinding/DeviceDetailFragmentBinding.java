/*
 * Gives typed access to the device_detail_fragment layout: a FrameLayout root, three directly
 * bound views and three nested bindings for included layouts. bind looks up seven required
 * children in a fixed order. For each included child it at once delegates to that layout's own
 * bind, so DeviceDetailContentBinding and DeviceDetailHeaderBinding check their children as part
 * of this call. The first id not found stops the search and is reported in a NullPointerException.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import fr.evlevel.lib.ui.components.databinding.DismissibleWarningCardBinding;
import fr.evlevel.network.R;

/**
 * Binds device_detail_fragment: its root, the named children and three nested bindings.
 */
public final class DeviceDetailFragmentBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final DeviceDetailContentBinding deviceDetailContent;

  @NonNull
  public final DeviceDetailHeaderBinding deviceDetailHeader;

  @NonNull
  public final MaterialToolbar deviceDetailToolbar;

  @NonNull
  public final CoordinatorLayout deviceDetailsCoordinator;

  /**
   * Bound as a NestedScrollView, and the lookup's cast fails if the view with this id is of any
   * other class.
   */
  @NonNull
  public final NestedScrollView deviceSwipeRefreshLayout;

  /**
   * Nested binding from the shared DismissibleWarningCardBinding, built over the child with id
   * warning.
   */
  @NonNull
  public final DismissibleWarningCardBinding warning;

  public DeviceDetailFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull DeviceDetailContentBinding deviceDetailContent,
      @NonNull DeviceDetailHeaderBinding deviceDetailHeader,
      @NonNull MaterialToolbar deviceDetailToolbar,
      @NonNull CoordinatorLayout deviceDetailsCoordinator,
      @NonNull NestedScrollView deviceSwipeRefreshLayout,
      @NonNull DismissibleWarningCardBinding warning) {
    this.rootView = rootView;
    this.deviceDetailContent = deviceDetailContent;
    this.deviceDetailHeader = deviceDetailHeader;
    this.deviceDetailToolbar = deviceDetailToolbar;
    this.deviceDetailsCoordinator = deviceDetailsCoordinator;
    this.deviceSwipeRefreshLayout = deviceSwipeRefreshLayout;
    this.warning = warning;
  }

  @NonNull
  public static DeviceDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root to a container itself.
    return bind(inflater.inflate(R.layout.device_detail_fragment, null, false));
  }

  @NonNull
  public static DeviceDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The app bar is required: if it is absent, bind throws even though no field exposes it.
      id = R.id.deviceDetailAppBar;
      AppBarLayout deviceDetailAppBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailAppBar == null) {
        break missingId;
      }

      id = R.id.deviceDetailContent;
      View deviceDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailContent == null) {
        break missingId;
      }
      // Fails here, before the remaining lookups, if the content layout lacks one of its own
      // required views; that exception names the inner id, not deviceDetailContent.
      DeviceDetailContentBinding binding_deviceDetailContent = DeviceDetailContentBinding.bind(deviceDetailContent);

      id = R.id.deviceDetailHeader;
      View deviceDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailHeader == null) {
        break missingId;
      }
      // The header binding checks its six children now, so a broken header aborts this bind too.
      DeviceDetailHeaderBinding binding_deviceDetailHeader = DeviceDetailHeaderBinding.bind(deviceDetailHeader);

      id = R.id.deviceDetailToolbar;
      MaterialToolbar deviceDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailToolbar == null) {
        break missingId;
      }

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

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      // The last nested binding; only after it succeeds is the root cast and the instance built.
      DismissibleWarningCardBinding binding_warning = DismissibleWarningCardBinding.bind(warning);

      // Throws ClassCastException if the layout root is not a FrameLayout, even when every child
      // was found.
      FrameLayout rootView_ = (FrameLayout) rootView;
      return new DeviceDetailFragmentBinding(rootView_, binding_deviceDetailContent,
          binding_deviceDetailHeader, deviceDetailToolbar, deviceDetailsCoordinator,
          deviceSwipeRefreshLayout, binding_warning);
    }
    // Names whichever id was assigned last before the break, for example ":id/warning" when only
    // that include is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
