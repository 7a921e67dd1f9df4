/*
 * Gives the station diagnostic limitation result screen typed access to its usage list and
 * validate button. bind first checks that the root is a NestedScrollView. It then requires a
 * diagnostic details include, which it binds as a nested item, and then the two exposed views. Any
 * missing ID ends in a NullPointerException that names it.
 */
package presentation.databinding;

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
    View view = inflater.inflate(R.layout.station_diagnostic_result_limitation_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticResultLimitationFragmentBinding bind(@NonNull View rootView) {
    // The cast comes before every lookup, so a wrong root type raises ClassCastException even when
    // every child is present.
    NestedScrollView root = (NestedScrollView) rootView;
    int id;
    missingId: {
      // The details include is looked up first, so its absence is reported before any problem with
      // the list or button.
      id = R.id.diagnostic_details;
      View diagnosticDetails = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDetails == null) {
        break missingId;
      }
      // The nested binding is built from the details view but not kept; the class has no field for
      // it, so callers reach only the list and button.
      DiagnosticDetailItemBinding.bind(diagnosticDetails);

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

      // The order of the arguments matches the constructor, with the list before the button.
      return new StationDiagnosticResultLimitationFragmentBinding(usageList, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
