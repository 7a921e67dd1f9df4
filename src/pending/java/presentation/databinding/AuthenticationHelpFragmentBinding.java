/*
 * Binds the authentication help screen: a MaterialButton, an image and a message under a
 * ConstraintLayout root. bind looks the three up by id in that order. It returns them together, or
 * throws a NullPointerException naming the first absent one, so callers never get a binding with
 * null fields.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

/**
 * A viewbinding for the layout authentication_help_fragment (/res/layout/authentication_help_fragment.xml).
 */
@SuppressWarnings("all")
public final class AuthenticationHelpFragmentBinding {
  /**
   * The help button, typed as MaterialButton so its Material attributes can be set without a cast.
   */
  @NonNull
  public final MaterialButton authHelpButton;

  @NonNull
  public final ImageView authHelpImage;

  @NonNull
  public final TextView authHelpMessage;

  public AuthenticationHelpFragmentBinding(@NonNull MaterialButton authHelpButton,
      @NonNull ImageView authHelpImage, @NonNull TextView authHelpMessage) {
    this.authHelpButton = authHelpButton;
    this.authHelpImage = authHelpImage;
    this.authHelpMessage = authHelpMessage;
  }

  @NonNull
  public static AuthenticationHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.authentication_help_fragment, null, false));
  }

  @NonNull
  public static AuthenticationHelpFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is looked up first, then the image, then the message, and that order decides
      // which id an error reports.
      id = R.id.auth_help_button;
      MaterialButton authHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (authHelpButton == null) {
        break missingId;
      }

      id = R.id.auth_help_image;
      ImageView authHelpImage = ViewBindings.findChildViewById(rootView, id);
      if (authHelpImage == null) {
        break missingId;
      }

      id = R.id.auth_help_message;
      TextView authHelpMessage = ViewBindings.findChildViewById(rootView, id);
      if (authHelpMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout.
      ConstraintLayout rootConstraintLayout = (ConstraintLayout) rootView;
      // Reached only once all three children are found and the root is a ConstraintLayout; a root
      // of any other type throws ClassCastException at the cast above.
      return new AuthenticationHelpFragmentBinding(authHelpButton, authHelpImage,
          authHelpMessage);
    }
    // Example: if auth_help_image is absent, id ends as R.id.auth_help_image, and getResourceName
    // turns it into the name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
