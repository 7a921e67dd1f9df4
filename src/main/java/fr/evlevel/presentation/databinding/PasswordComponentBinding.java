/*
 * Binds a password input component: a text input field, a status card and the status text inside
 * it, under a LinearLayout root that is kept. bind requires all three children, checked in order,
 * and throws a NullPointerException naming the first missing one. inflate only builds the tree and
 * calls bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class PasswordComponentBinding {
  /**
   * The view passed to bind, cast to LinearLayout once all lookups succeed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextInputLayout passwordComponentField;

  @NonNull
  public final MaterialTextView passwordComponentStatusText;

  public PasswordComponentBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout passwordComponentField,
      @NonNull MaterialTextView passwordComponentStatusText) {
    this.rootView = rootView;
    this.passwordComponentField = passwordComponentField;
    this.passwordComponentStatusText = passwordComponentStatusText;
  }

  @NonNull
  public static PasswordComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.password_component, null, false));
  }

  @NonNull
  public static PasswordComponentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.passwordComponentField;
      TextInputLayout passwordComponentField = ViewBindings.findChildViewById(rootView, id);
      if (passwordComponentField == null) {
        break missingId;
      }

      id = R.id.passwordComponentStatus;
      // The status card must be present for bind to succeed, but the constructor takes no card, so
      // this binding exposes only the field and the status text.
      MaterialCardView passwordComponentStatus = ViewBindings.findChildViewById(rootView, id);
      if (passwordComponentStatus == null) {
        break missingId;
      }

      id = R.id.passwordComponentStatusText;
      MaterialTextView passwordComponentStatusText = ViewBindings.findChildViewById(rootView, id);
      if (passwordComponentStatusText == null) {
        break missingId;
      }

      return new PasswordComponentBinding((LinearLayout) rootView, passwordComponentField,
          passwordComponentStatusText);
    }
    // Example: if passwordComponentField exists but passwordComponentStatus does not, id is
    // R.id.passwordComponentStatus and that name is reported, before the text lookup is ever
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
