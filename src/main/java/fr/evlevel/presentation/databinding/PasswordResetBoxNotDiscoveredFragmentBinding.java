/*
 * Binds a layout whose only required child is a retry MaterialButton. inflate builds the view tree
 * and passes it to bind. bind returns a binding holding the button, or throws a
 * NullPointerException naming the missing ID.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PasswordResetBoxNotDiscoveredFragmentBinding {
  @NonNull
  public final MaterialButton passwordResetBoxNotDiscoveredRetryButton;

  public PasswordResetBoxNotDiscoveredFragmentBinding(
      @NonNull MaterialButton passwordResetBoxNotDiscoveredRetryButton) {
    this.passwordResetBoxNotDiscoveredRetryButton = passwordResetBoxNotDiscoveredRetryButton;
  }

  @NonNull
  public static PasswordResetBoxNotDiscoveredFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.password_reset_box_not_discovered_fragment, null, false));
  }

  @NonNull
  public static PasswordResetBoxNotDiscoveredFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      LinearLayout root = (LinearLayout) rootView;

      // This is the single lookup, so it alone decides between the return and the exception below.
      id = R.id.passwordResetBoxNotDiscoveredRetryButton;
      MaterialButton passwordResetBoxNotDiscoveredRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordResetBoxNotDiscoveredRetryButton == null) {
        break missingId;
      }

      return new PasswordResetBoxNotDiscoveredFragmentBinding(
          passwordResetBoxNotDiscoveredRetryButton);
    }
    // Only one ID is ever tried, so when this runs id is
    // R.id.passwordResetBoxNotDiscoveredRetryButton, and its package:id/name form ends the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
