/*
 * Binds the help-image layout, keeping only its image view. The root must be a ConstraintLayout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingBoxAuthorizationHelpImageBinding {
  @NonNull
  public final ImageView image;

  public PairingBoxAuthorizationHelpImageBinding(@NonNull ImageView image) {
    this.image = image;
  }

  @NonNull
  public static PairingBoxAuthorizationHelpImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_authorization_help_image, null, false));
  }

  @NonNull
  public static PairingBoxAuthorizationHelpImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root type is checked first, so a root other than a ConstraintLayout fails with
      // ClassCastException before the image lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reached only when the root cast and the image lookup both succeed.
      return new PairingBoxAuthorizationHelpImageBinding(image);
    }
    // Only the image lookup can break out of the block, so this message always names R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
