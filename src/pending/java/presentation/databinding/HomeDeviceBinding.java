/*
 * Binds the home device tile, whose root is a ConstraintLayout holding a shadowed image button, a
 * notification badge text and a caption text. bind requires all three children and then casts the
 * root. inflate creates the layout detached and binds it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.ShadowedImageButton;
import fr.evlevel.network.R;

public final class HomeDeviceBinding {
  /**
   * The view given to bind, stored after being cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShadowedImageButton homeDeviceImg;

  @NonNull
  public final TextView homeDeviceNotificationBadge;

  @NonNull
  public final TextView homeDeviceText;

  public HomeDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShadowedImageButton homeDeviceImg,
      @NonNull TextView homeDeviceNotificationBadge, @NonNull TextView homeDeviceText) {
    this.rootView = rootView;
    this.homeDeviceImg = homeDeviceImg;
    this.homeDeviceNotificationBadge = homeDeviceNotificationBadge;
    this.homeDeviceText = homeDeviceText;
  }

  @NonNull
  public static HomeDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.home_device, null, false));
  }

  @NonNull
  public static HomeDeviceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.homeDeviceImg;
      ShadowedImageButton homeDeviceImg = ViewBindings.findChildViewById(rootView, id);
      if (homeDeviceImg == null) {
        break missingId;
      }

      // Unlike its siblings, this id uses underscores; the field name is its camel-case form, and
      // the lookup must use the exact XML id.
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

      // The root cast runs only after all three lookups succeed, so a root of another type raises
      // ClassCastException instead of the missing-view error.
      return new HomeDeviceBinding((ConstraintLayout) rootView, homeDeviceImg,
          homeDeviceNotificationBadge, homeDeviceText);
    }
    // Reached only through a break, so id names the first of the three children that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
