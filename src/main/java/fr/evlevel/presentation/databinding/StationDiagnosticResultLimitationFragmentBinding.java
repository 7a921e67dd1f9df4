/*
 * Binds the limitation result screen, whose root must be a NestedScrollView. bind checks the root
 * type first. It then requires an included detail block, which it binds through
 * DiagnosticDetailItemBinding, then the usage list and the validate button. Only the list and the
 * button become fields. inflate hands bind a parentless root inflated from the layout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class StationDiagnosticResultLimitationFragmentBinding {
  @NonNull
  public final RecyclerView usageList;

  @NonNull
  public final MaterialButton validateButton;

  public StationDiagnosticResultLimitationFragmentBinding(@NonNull RecyclerView usageList,
      @NonNull MaterialButton validateButton) {
    this.usageList = usageList;
    this.validateButton = validateButton;
  }

  @NonNull
  public static StationDiagnosticResultLimitationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.station_diagnostic_result_limitation_fragment, null, false));
  }

  @NonNull
  public static StationDiagnosticResultLimitationFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a wrong root type fails with ClassCastException even
      // when children are also missing.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.diagnostic_details;
      View diagnosticDetails = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDetails == null) {
        break missingId;
      }
      // The include is bound right after it is found, so any exception from that nested bind
      // escapes bind before usage_list and validate_button are checked.
      DiagnosticDetailItemBinding binding_diagnosticDetails = DiagnosticDetailItemBinding.bind(diagnosticDetails);

      id = R.id.usage_list;
      RecyclerView usageList = ViewBindings.findChildViewById(rootView, id);
      if (usageList == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      return new StationDiagnosticResultLimitationFragmentBinding(usageList, validateButton);
    }
    // Reached only through a break, with id naming whichever of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
