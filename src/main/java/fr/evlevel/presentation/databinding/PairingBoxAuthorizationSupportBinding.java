/*
 * Binds the pairing support screen and keeps only its button. bind checks button, then requires
 * the root to be a ConstraintLayout, then looks up description, image and title. The last three
 * must exist but are not stored. A missing ID gives a NullPointerException naming it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PairingBoxAuthorizationSupportBinding {
  @NonNull
  public final MaterialButton button;

  public PairingBoxAuthorizationSupportBinding(@NonNull MaterialButton button) {
    this.button = button;
  }

  @NonNull
  public static PairingBoxAuthorizationSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_authorization_support, null, false));
  }

  @NonNull
  public static PairingBoxAuthorizationSupportBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast is not stored. A root of another type fails with ClassCastException after the
      // button lookup and before the description lookup.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only the button reaches the binding. The other lookups served to require their views.
      return new PairingBoxAuthorizationSupportBinding(button);
    }
    // id is the last ID assigned before the break. For example, it is R.id.image when the button
    // and description exist but the image does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
