/*
 * Gives the station diagnostic start screen typed access to its loading start button. inflate
 * creates the view detached and passes it to bind. bind requires the button, a description text
 * and an image, tolerates a missing guideline, and exposes only the button.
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

public final class StationDiagnosticStartFragmentBinding {
  @NonNull
  public final LoadingButton diagnosticStartButton;

  public StationDiagnosticStartFragmentBinding(@NonNull LoadingButton diagnosticStartButton) {
    this.diagnosticStartButton = diagnosticStartButton;
  }

  @NonNull
  public static StationDiagnosticStartFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.station_diagnostic_start_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticStartFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.diagnostic_start_button;
      // The button is looked up before the root cast, so a missing button is reported even when
      // the root has the wrong type.
      LoadingButton diagnosticStartButton = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartButton == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, before the
      // description and image are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.diagnostic_start_desc;
      TextView diagnosticStartDesc = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartDesc == null) {
        break missingId;
      }

      // The guideline is optional in this layout
      Guideline diagnosticStartGuideline = ViewBindings.findChildViewById(rootView,
          R.id.diagnostic_start_guideline);

      // The image is the last required view. The guideline lookup above never sets id, so a
      // failure here always names the image.
      id = R.id.diagnostic_start_image;
      ImageView diagnosticStartImage = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticStartImage == null) {
        break missingId;
      }

      // The description, guideline and image are found but not passed on; the binding holds the
      // button alone.
      return new StationDiagnosticStartFragmentBinding(diagnosticStartButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
