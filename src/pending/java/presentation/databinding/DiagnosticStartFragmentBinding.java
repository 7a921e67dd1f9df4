/*
 * Wraps the view tree of the diagnostic_start_fragment layout. bind checks that a button, a
 * description text and an image exist under the root, and keeps only the button. inflate just
 * passes a freshly inflated view to bind. A missing required view ends in a NullPointerException
 * that names that view's resource.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class DiagnosticStartFragmentBinding {
  @NonNull
  public final LoadingButton diagnosticStartButton;

  public DiagnosticStartFragmentBinding(@NonNull LoadingButton diagnosticStartButton) {
    this.diagnosticStartButton = diagnosticStartButton;
  }

  @NonNull
  public static DiagnosticStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a container itself, and the root's layout_* attributes are not resolved against any parent
    // here.
    return bind(inflater.inflate(R.layout.diagnostic_start_fragment, null, false));
  }

  @NonNull
  public static DiagnosticStartFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource id in id, so a break out of this labelled block leaves
    // id naming the first required view that was not found.
    missingId: {
      id = R.id.diagnosticStartButton;
      LoadingButton diagnosticStartButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; it runs after the button
      // check, so a missing button is reported before a wrong root type.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // The description and image must exist even though the binding keeps only the button, so a
      // layout without them fails here.
      id = R.id.diagnostic_start_desc;
      TextView diagnosticStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartDesc == null) {
        break missingId;
      }

      // Optional view: may be absent in some layout variants
      Guideline diagnosticStartGuideline = ViewBindings.findChildViewById(rootView,
          R.id.diagnostic_start_guideline);

      id = R.id.diagnostic_start_image;
      ImageView diagnosticStartImage = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartImage == null) {
        break missingId;
      }

      return new DiagnosticStartFragmentBinding(diagnosticStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
