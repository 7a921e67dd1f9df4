/*
 * Binds a confirmation layout that must contain an image and a done button, though the binding
 * keeps only the button. bind checks the image first, then the button, and throws a
 * NullPointerException naming the first one absent. inflate builds the tree and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PasswordResetConfirmationFragmentBinding {
  @NonNull
  public final MaterialButton passwordResetConfirmationDoneButton;

  public PasswordResetConfirmationFragmentBinding(
      @NonNull MaterialButton passwordResetConfirmationDoneButton) {
    this.passwordResetConfirmationDoneButton = passwordResetConfirmationDoneButton;
  }

  @NonNull
  public static PasswordResetConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.password_reset_confirmation_fragment, null, false));
  }

  @NonNull
  public static PasswordResetConfirmationFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The image must exist for bind to succeed, though it is not stored. The same ID is used by
      // the password screen, which is fine because the search covers only this rootView.
      id = R.id.passwordImage;
      ImageView passwordImage = ViewBindings.findChildViewById(rootView, id);
      if (passwordImage == null) {
        break missingId;
      }

      id = R.id.passwordResetConfirmationDoneButton;
      MaterialButton passwordResetConfirmationDoneButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetConfirmationDoneButton == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new PasswordResetConfirmationFragmentBinding(passwordResetConfirmationDoneButton);
    }
    // Example: a layout without passwordImage reports R.id.passwordImage even if the done button
    // is also missing, because the image is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
