/*
 * Binds the pairing start screen. It keeps the image and the two buttons, while the description
 * and title must exist but are not stored. bind looks up button, then checks that the root is a
 * ConstraintLayout, then looks up description, help, image and title. The first missing ID is
 * reported in a NullPointerException.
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

public final class PairingBoxAuthorizationStartBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final MaterialButton help;

  @NonNull
  public final ImageView image;

  /**
   * The constructor takes image first, then button and help. The fields are assigned by name, so
   * their declaration order does not matter.
   */
  public PairingBoxAuthorizationStartBinding(@NonNull ImageView image,
      @NonNull MaterialButton button, @NonNull MaterialButton help) {
    this.button = button;
    this.help = help;
    this.image = image;
  }

  @NonNull
  public static PairingBoxAuthorizationStartBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_authorization_start, null, false));
  }

  @NonNull
  public static PairingBoxAuthorizationStartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast is not stored. A root of another type fails with ClassCastException here, after
      // button was found and before description is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.help;
      MaterialButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Title must be present even though it is not passed to the constructor.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments are passed in the order image, button, help, matching the constructor
      // signature.
      return new PairingBoxAuthorizationStartBinding(image, button, help);
    }
    // For example, a layout lacking only the title reaches this line with id equal to R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
