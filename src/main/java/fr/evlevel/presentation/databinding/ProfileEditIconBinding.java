/*
 * Binds the editable profile icon layout, a FrameLayout root holding an image view and a toggle
 * button laid over it. bind finds both children by id, stopping at the first missing one with a
 * NullPointerException that names it, and stores only the two children.
 */
package fr.evlevel.presentation.databinding;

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
    // Inflated without a parent, so the returned root is not attached to any hierarchy.
    return bind(inflater.inflate(R.layout.profile_edit_icon, null, false));
  }

  @NonNull
  public static ProfileEditIconBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.profileEditIcon;
      TargetImageView profileEditIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIcon == null) {
        break missingId;
      }

      // Coming after the icon lookup, this cast fails with ClassCastException only when the icon
      // was found but the root is not a FrameLayout.
      FrameLayout view = (FrameLayout) rootView;

      id = R.id.profileEditIconOverlay;
      ToggleImageButton profileEditIconOverlay = ViewBindings.findChildViewById(rootView, id);
      if (profileEditIconOverlay == null) {
        break missingId;
      }

      // Only the two children are stored. The binding keeps no reference to the root.
      return new ProfileEditIconBinding(profileEditIcon, profileEditIconOverlay);
    }
    // id still holds the lookup that broke out, either the icon or its overlay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
