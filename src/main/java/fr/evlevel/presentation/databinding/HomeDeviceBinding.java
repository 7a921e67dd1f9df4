/*
 * Holds a home device tile: its ConstraintLayout root, an image button, a notification badge text
 * and a label text. bind requires all three children and fails on the first one missing. inflate
 * builds the layout without a parent and binds it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.ShadowedImageButton;
import fr.evlevel.network.R;

public final class HomeDeviceBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowedImageButton homeDeviceImg;

  @NonNull
  public final TextView homeDeviceNotificationBadge;

  @NonNull
  public final TextView homeDeviceText;

  public HomeDeviceBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ShadowedImageButton homeDeviceImg,
      @NonNull final TextView homeDeviceNotificationBadge, @NonNull final TextView homeDeviceText) {
    this.rootView = rootView;
    this.homeDeviceImg = homeDeviceImg;
    this.homeDeviceNotificationBadge = homeDeviceNotificationBadge;
    this.homeDeviceText = homeDeviceText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDeviceBinding bind(@NonNull final View rootView) {
    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.homeDeviceImg;
      ShadowedImageButton homeDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceImg == null) {
        break missingId;
      }

      id = R.id.home_device_notification_badge;
      TextView homeDeviceNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceNotificationBadge == null) {
        break missingId;
      }

      id = R.id.homeDeviceText;
      TextView homeDeviceText = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceText == null) {
        break missingId;
      }

      // The root is cast only after all three children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new HomeDeviceBinding((ConstraintLayout) rootView, homeDeviceImg,
          homeDeviceNotificationBadge, homeDeviceText);
    }
    // Builds the message from the resource name, e.g. a missing badge yields one ending in
    // ":id/home_device_notification_badge".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HomeDeviceBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent is given, so the caller attaches the root and supplies its layout params.
    return bind(inflater.inflate(R.layout.home_device, null, false));
  }
}
