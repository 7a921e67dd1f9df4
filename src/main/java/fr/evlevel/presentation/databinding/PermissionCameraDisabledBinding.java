/*
 * Wraps the permission_camera_disabled layout so callers can reach its two buttons as typed fields
 * instead of repeating view lookups. inflate builds the view tree with no parent and passes it to
 * bind. bind looks up five required children in a fixed order and fails on the first one that is
 * absent. Only the two buttons are kept; the barrier, description and title must exist but are not
 * exposed.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PermissionCameraDisabledBinding {
  @NonNull
  public final MaterialButton setupPermissionLater;

  @NonNull
  public final MaterialButton setupPermissionSettings;

  public PermissionCameraDisabledBinding(@NonNull final MaterialButton setupPermissionLater,
      @NonNull final MaterialButton setupPermissionSettings) {
    this.setupPermissionLater = setupPermissionLater;
    this.setupPermissionSettings = setupPermissionSettings;
  }

  @NonNull
  public static PermissionCameraDisabledBinding inflate(@NonNull final LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the new tree is attached to no parent, and the
    // root's layout parameters are not resolved against one.
    return bind(inflater.inflate(R.layout.permission_camera_disabled, null, false));
  }

  @NonNull
  public static PermissionCameraDisabledBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    // Each lookup sets id before it searches, so when a break leaves the block, id still names the
    // missing view. For example, if the barrier is found but setup_permission_desc is absent, the
    // exception names setup_permission_desc.
    missingId: {
      id = R.id.setup_permission_barrier;
      final Barrier setupPermissionBarrier = ViewBindings.findChildViewById(rootView, id);
      if (setupPermissionBarrier == null) {
        break missingId;
      }

      id = R.id.setup_permission_desc;
      final TextView setupPermissionDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupPermissionDesc == null) {
        break missingId;
      }

      id = R.id.setupPermissionLater;
      final MaterialButton setupPermissionLater = ViewBindings.findChildViewById(rootView, id);
      if (setupPermissionLater == null) {
        break missingId;
      }

      id = R.id.setupPermissionSettings;
      final MaterialButton setupPermissionSettings = ViewBindings.findChildViewById(rootView, id);
      if (setupPermissionSettings == null) {
        break missingId;
      }

      id = R.id.setup_permission_title;
      final TextView setupPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupPermissionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      final ConstraintLayout root = (ConstraintLayout) rootView;
      // The cast above runs only after all five lookups succeed, so a missing child is reported
      // before a wrong root type can raise ClassCastException.
      return new PermissionCameraDisabledBinding(setupPermissionLater, setupPermissionSettings);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
