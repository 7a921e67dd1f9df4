/*
 * Binds a layout whose only required child is a reset MaterialButton. inflate passes the new tree
 * to bind. bind returns the binding or throws a NullPointerException naming the missing ID.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PasswordResetFragmentBinding {
  @NonNull
  public final MaterialButton passwordResetButton;

  public PasswordResetFragmentBinding(@NonNull MaterialButton passwordResetButton) {
    this.passwordResetButton = passwordResetButton;
  }

  @NonNull
  public static PasswordResetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.password_reset_fragment, null, false));
  }

  @NonNull
  public static PasswordResetFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // This is the sole lookup. If the button is absent, control skips the return and goes to the
      // throw below.
      id = R.id.passwordResetButton;
      MaterialButton passwordResetButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetButton == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new PasswordResetFragmentBinding(passwordResetButton);
    }
    // Here id can only be R.id.passwordResetButton, so the message always names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
