/*
 * Binds a layout whose only required child is a MaterialButton. inflate builds the tree and passes
 * it to bind. bind returns a binding holding that button, or throws a NullPointerException naming
 * the missing ID.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PasswordResetNotAvailableFragmentBinding {
  @NonNull
  public final MaterialButton passwordResetNotAvailableButton;

  public PasswordResetNotAvailableFragmentBinding(
      @NonNull MaterialButton passwordResetNotAvailableButton) {
    this.passwordResetNotAvailableButton = passwordResetNotAvailableButton;
  }

  @NonNull
  public static PasswordResetNotAvailableFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.password_reset_not_available_fragment, null, false));
  }

  @NonNull
  public static PasswordResetNotAvailableFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // This is the single lookup, so the result depends only on whether this one ID is present
      // under the root.
      id = R.id.passwordResetNotAvailableButton;
      MaterialButton passwordResetNotAvailableButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetNotAvailableButton == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new PasswordResetNotAvailableFragmentBinding(passwordResetNotAvailableButton);
    }
    // Only one ID is tried, so the message here always names R.id.passwordResetNotAvailableButton
    // in its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
