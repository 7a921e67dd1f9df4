/*
 * Wraps the profile edit icon layout, a FrameLayout root holding an icon image and a toggle
 * overlay button. inflate makes the tree without a parent and passes it to bind. bind finds the
 * icon, casts the root, then finds the overlay. It throws a NullPointerException naming the first
 * missing id.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

public final class ProfileEditIconBinding {
  @NonNull
  public final TargetImageView profileEditIcon;

  @NonNull
  public final ToggleImageButton profileEditIconOverlay;

  public ProfileEditIconBinding(@NonNull TargetImageView profileEditIcon,
      @NonNull ToggleImageButton profileEditIconOverlay) {
    this.profileEditIcon = profileEditIcon;
    this.profileEditIconOverlay = profileEditIconOverlay;
  }

  @NonNull
  public static ProfileEditIconBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.profile_edit_icon, null, false);
    // The tree is created unattached, since the parent is null and attachToRoot is false.
    return bind(root);
  }

  /**
   * The icon lookup comes before the root cast, so a missing icon is reported by id even when the
   * root is not a FrameLayout. A missing overlay is only noticed once the cast has passed.
   */
  @NonNull
  public static ProfileEditIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.profileEditIcon;
      TargetImageView profileEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIcon == null) {
        break missingId;
      }

      // The root view must be a FrameLayout
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.profileEditIconOverlay;
      ToggleImageButton profileEditIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIconOverlay == null) {
        break missingId;
      }

      return new ProfileEditIconBinding(profileEditIcon,
          profileEditIconOverlay);
    }
    // id still holds the failed lookup, so the message names either profileEditIcon or
    // profileEditIconOverlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
