/*
 * Binds the diagnostic start screen around a LoadingButton. bind requires the button, a
 * ConstraintLayout root, a description text and an image. It tolerates a missing guideline and
 * keeps only the button. inflate gives bind a parentless root built from the layout.
 */
package fr.evlevel.presentation.databinding;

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

public final class StationDiagnosticStartFragmentBinding {
  @NonNull
  public final LoadingButton diagnosticStartButton;

  public StationDiagnosticStartFragmentBinding(@NonNull LoadingButton diagnosticStartButton) {
    this.diagnosticStartButton = diagnosticStartButton;
  }

  @NonNull
  public static StationDiagnosticStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.station_diagnostic_start_fragment, null, false));
  }

  @NonNull
  public static StationDiagnosticStartFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.diagnostic_start_button;
      LoadingButton diagnosticStartButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartButton == null) {
        break missingId;
      }

      // Checked after the button lookup. A layout without the button reports it by name even if
      // the root has another type, but with the button present, a wrong root throws
      // ClassCastException before the description is sought.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.diagnostic_start_desc;
      TextView diagnosticStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartDesc == null) {
        break missingId;
      }

      // The guideline is optional in this layout.
      Guideline diagnosticStartGuideline = ViewBindings.findChildViewById(rootView,
          R.id.diagnostic_start_guideline);

      // id is assigned anew here because the guideline lookup passed its id directly and left id
      // holding diagnostic_start_desc. A missing image is therefore reported under its own id.
      id = R.id.diagnostic_start_image;
      ImageView diagnosticStartImage = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartImage == null) {
        break missingId;
      }

      return new StationDiagnosticStartFragmentBinding(diagnosticStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id names the button, the description or the image.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
