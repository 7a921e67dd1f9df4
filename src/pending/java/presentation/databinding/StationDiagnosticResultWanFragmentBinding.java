/*
 * Gives the station diagnostic WAN result screen typed access to its validate button. bind first
 * requires the root to be a NestedScrollView. It then requires a diagnostic details include, which
 * it binds as a nested item, and finally the button.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class StationDiagnosticResultWanFragmentBinding {
  @NonNull
  public final MaterialButton validateButton;

  public StationDiagnosticResultWanFragmentBinding(@NonNull MaterialButton validateButton) {
    this.validateButton = validateButton;
  }

  @NonNull
  public static StationDiagnosticResultWanFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.station_diagnostic_result_wan_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticResultWanFragmentBinding bind(@NonNull View rootView) {
    // Checked before any child lookup, so a wrong root type raises ClassCastException even when
    // both children exist.
    NestedScrollView root = (NestedScrollView) rootView;
    int id;
    missingId: {
      id = R.id.diagnostic_details;
      View diagnosticDetails = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDetails == null) {
        break missingId;
      }
      // The details include is bound, but the result is not stored, so it does not appear in the
      // returned binding.
      DiagnosticDetailItemBinding.bind(diagnosticDetails);

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Only the validate button reaches the constructor; the details view is required to exist
      // but not exposed.
      return new StationDiagnosticResultWanFragmentBinding(validateButton);
    }
    // The message is built from the failing ID: either diagnostic_details or validate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
