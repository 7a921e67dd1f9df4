/*
 * Binds a help screen layout. bind requires a close button, a description and a title, checked in
 * that order, but the binding keeps only the close button. Any absent child ends bind with a
 * NullPointerException naming it. inflate builds the tree and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PasswordHelpFragmentBinding {
  @NonNull
  public final MaterialButton passwordHelpCloseButton;

  public PasswordHelpFragmentBinding(@NonNull MaterialButton passwordHelpCloseButton) {
    this.passwordHelpCloseButton = passwordHelpCloseButton;
  }

  @NonNull
  public static PasswordHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.password_help_fragment, null, false));
  }

  @NonNull
  public static PasswordHelpFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.password_help_close_button;
      MaterialButton passwordHelpCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordHelpCloseButton == null) {
        break missingId;
      }

      // The description and title below must exist for bind to succeed, though the constructor
      // takes only the close button. Removing either from the layout breaks binding.
      id = R.id.password_help_description;
      TextView passwordHelpDescription = ViewBindings.findChildViewById(rootView, id);
      if (passwordHelpDescription == null) {
        break missingId;
      }

      id = R.id.password_help_title;
      TextView passwordHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (passwordHelpTitle == null) {
        break missingId;
      }

      NestedScrollView root = (NestedScrollView) rootView;
      return new PasswordHelpFragmentBinding(passwordHelpCloseButton);
    }
    // Example: with the close button and description present but password_help_title absent, id
    // holds R.id.password_help_title, and that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
