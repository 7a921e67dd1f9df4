/*
 * Binds the collapsing header of the device detail screen, whose root is an app bar layout. bind
 * casts the root first, then requires six children in order: collapsing toolbar, header container,
 * image, status text, toolbar, badge view and space. It keeps only the toolbar layout, image,
 * status and badge. The container, toolbar and space must still exist, so a layout lacking any of
 * them fails here. The first missing id is named in a NullPointerException, and a root of the
 * wrong type fails before any lookup.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.core.view.appbar.StatefullAppBarLayout;
import fr.evlevel.network.R;

public final class DeviceDetailHeaderBinding {
  @NonNull
  public final StatefullAppBarLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills both from the one cast of the root.
   */
  @NonNull
  public final StatefullAppBarLayout deviceDetailAppBarLayout;

  @NonNull
  public final CollapsingToolbarLayout deviceDetailCollapsingToolbar;

  @NonNull
  public final TargetImageView deviceDetailImage;

  @NonNull
  public final TextView deviceDetailStatus;

  /**
   * Typed as plain View, so the badge may be any view type in the layout without changing this
   * class.
   */
  @NonNull
  public final View deviceDetailsNewBadge;

  public DeviceDetailHeaderBinding(@NonNull StatefullAppBarLayout rootView,
      @NonNull StatefullAppBarLayout deviceDetailAppBarLayout,
      @NonNull CollapsingToolbarLayout deviceDetailCollapsingToolbar,
      @NonNull TargetImageView deviceDetailImage, @NonNull TextView deviceDetailStatus,
      @NonNull View deviceDetailsNewBadge) {
    this.rootView = rootView;
    this.deviceDetailAppBarLayout = deviceDetailAppBarLayout;
    this.deviceDetailCollapsingToolbar = deviceDetailCollapsingToolbar;
    this.deviceDetailImage = deviceDetailImage;
    this.deviceDetailStatus = deviceDetailStatus;
    this.deviceDetailsNewBadge = deviceDetailsNewBadge;
  }

  @NonNull
  public static DeviceDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so layout attributes on the app bar root take effect only once
    // the caller attaches it.
    return bind(inflater.inflate(R.layout.device_detail_header, null, false));
  }

  @NonNull
  public static DeviceDetailHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The root cast happens before any lookup, so a wrong root type throws ClassCastException
      // even when children are missing.
      StatefullAppBarLayout deviceDetailAppBarLayout = (StatefullAppBarLayout) rootView;

      id = R.id.deviceDetailCollapsingToolbar;
      CollapsingToolbarLayout deviceDetailCollapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailCollapsingToolbar == null) {
        break missingId;
      }

      id = R.id.deviceDetailHeaderContainer;
      ConstraintLayout deviceDetailHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailHeaderContainer == null) {
        break missingId;
      }

      id = R.id.deviceDetailImage;
      TargetImageView deviceDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailImage == null) {
        break missingId;
      }

      id = R.id.deviceDetailStatus;
      TextView deviceDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailStatus == null) {
        break missingId;
      }

      // The toolbar is checked but not kept; code that needs it has to find it on rootView itself.
      id = R.id.deviceDetailToolbar;
      MaterialToolbar deviceDetailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailToolbar == null) {
        break missingId;
      }

      id = R.id.device_details_new_badge;
      View deviceDetailsNewBadge = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailsNewBadge == null) {
        break missingId;
      }

      // The last check; the space view is reported only when every earlier child is present.
      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      return new DeviceDetailHeaderBinding((StatefullAppBarLayout) rootView,
          deviceDetailAppBarLayout, deviceDetailCollapsingToolbar, deviceDetailImage,
          deviceDetailStatus, deviceDetailsNewBadge);
    }
    // id is the lookup that just failed; for a missing status text the message ends in a name of
    // the form package:id/deviceDetailStatus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
