/*
 * Binds the diagnostic_type_fragment view tree and exposes two list item rows and a separator
 * view. bind looks up all three in a fixed order. Only once all three are found does it check that
 * the root is a NestedScrollView.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class DiagnosticTypeFragmentBinding {
  @NonNull
  public final ListItemWrapper stationDiag;

  @NonNull
  public final View stationDiagSeparator;

  @NonNull
  public final ListItemWrapper wifiDiag;

  public DiagnosticTypeFragmentBinding(@NonNull ListItemWrapper stationDiag,
      @NonNull View stationDiagSeparator, @NonNull ListItemWrapper wifiDiag) {
    this.stationDiag = stationDiag;
    this.stationDiagSeparator = stationDiagSeparator;
    this.wifiDiag = wifiDiag;
  }

  @NonNull
  public static DiagnosticTypeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.diagnostic_type_fragment, null, false));
  }

  @NonNull
  public static DiagnosticTypeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order station_diag, station_diag_separator, wifi_diag, and the first
      // one missing is the one named in the exception. With both the separator and wifi_diag
      // absent, only the separator is reported.
      id = R.id.station_diag;
      ListItemWrapper stationDiag = ViewBindings.findChildViewById(rootView, id);
      if (stationDiag == null) {
        break missingId;
      }

      id = R.id.station_diag_separator;
      View stationDiagSeparator = ViewBindings.findChildViewById(rootView, id);
      if (stationDiagSeparator == null) {
        break missingId;
      }

      id = R.id.wifi_diag;
      ListItemWrapper wifiDiag = ViewBindings.findChildViewById(rootView, id);
      if (wifiDiag == null) {
        break missingId;
      }

      // This cast is the last check, so a wrong root type shows up as ClassCastException only when
      // all three children exist.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      return new DiagnosticTypeFragmentBinding(stationDiag, stationDiagSeparator, wifiDiag);
    }
    // The message uses the full resource name of the id that was current at the break, not the
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
