/*
 * Binds the WAN result screen, whose root must be a NestedScrollView. bind casts the root first.
 * It then requires the detail include, which it binds through DiagnosticDetailItemBinding, and the
 * validate button. Only the button becomes a field. inflate passes bind a parentless root.
 */
package fr.evlevel.presentation.databinding;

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
    return bind(inflater.inflate(R.layout.station_diagnostic_result_wan_fragment, null, false));
  }

  @NonNull
  public static StationDiagnosticResultWanFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Casting before the lookups means a wrong root type is reported ahead of any missing child.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.diagnostic_details;
      View diagnosticDetails = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDetails == null) {
        break missingId;
      }
      // The nested bind runs before validate_button is sought, so any exception it throws comes
      // first.
      DiagnosticDetailItemBinding binding_diagnosticDetails = DiagnosticDetailItemBinding.bind(diagnosticDetails);

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new StationDiagnosticResultWanFragmentBinding(validateButton);
    }
    // Reached only through a break, with id naming the lookup that returned null: either
    // diagnostic_details or validate_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
