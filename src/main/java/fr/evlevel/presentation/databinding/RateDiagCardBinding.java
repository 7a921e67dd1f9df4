/*
 * Inflates and checks the rate_diag_card layout. bind requires a diagnostic_button child and a
 * MaterialCardView root, and returns a binding that exposes no views.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class RateDiagCardBinding {
  @NonNull
  public static RateDiagCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, then hands the new tree straight to bind, so
    // a layout lacking the button fails here at once.
    return bind(inflater.inflate(R.layout.rate_diag_card, null, false));
  }

  @NonNull
  public static RateDiagCardBinding bind(@NonNull View rootView) {
    // The required view is looked up; if missing, it is reported by its ID.
    int id;
    missingId: {
      MaterialButton diagnosticButton = ViewBindings.findChildViewById(rootView, R.id.diagnostic_button);
      if (diagnosticButton == null) {
        id = R.id.diagnostic_button;
        break missingId;
      }

      // The root view must be a MaterialCardView.
      MaterialCardView root = (MaterialCardView) rootView;
      return new RateDiagCardBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
