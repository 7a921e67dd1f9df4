/*
 * Binds a help sheet layout that must hold six children: close, image, message, notification_info,
 * title and validate_button. The binding keeps only close, notification_info and validate_button.
 * bind checks the six in that order and throws a NullPointerException naming the first absent one.
 * inflate builds the tree and delegates to bind.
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

public final class PasswordResetHelpFragmentBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView notificationInfo;

  @NonNull
  public final MaterialButton validateButton;

  /**
   * The argument order matters for the two stored views of different types only as far as the
   * compiler enforces it. close is an ImageView and validateButton a MaterialButton, so those
   * cannot be swapped by mistake.
   */
  public PasswordResetHelpFragmentBinding(@NonNull ImageView close,
      @NonNull TextView notificationInfo, @NonNull MaterialButton validateButton) {
    this.close = close;
    this.notificationInfo = notificationInfo;
    this.validateButton = validateButton;
  }

  @NonNull
  public static PasswordResetHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.password_reset_help_fragment, null, false));
  }

  @NonNull
  public static PasswordResetHelpFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // image, message and title are required for bind to succeed but are not passed to the
      // constructor.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.notification_info;
      TextView notificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (notificationInfo == null) {
        break missingId;
      }

      // R.id.title is also used by another layout. That does not clash, because the lookup
      // searches only the view tree passed in.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      return new PasswordResetHelpFragmentBinding(close, notificationInfo, validateButton);
    }
    // Example: with close, image and message present but notification_info absent, id is
    // R.id.notification_info, and title and validate_button are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
