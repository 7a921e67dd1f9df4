/*
 * Gives the station diagnostic Wi-Fi range result screen typed access to its scroll content,
 * device header and the repeater and validate buttons. inflate creates the view detached and
 * passes it to bind. bind checks six IDs in order: content, coordinator, diagnostic details,
 * header, repeater button and validate button. It throws on the first absent one. The coordinator
 * and details wrapper must exist but are not stored. The header is exposed as a nested binding.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

import networkapp.presentation.network.diagnostic.station.result.common.ui.DiagnosticDetailsWrapper;

public final class StationDiagnosticResultWifiRangeFragmentBinding {
  @NonNull
  public final NestedScrollView content;

  /**
   * A nested binding over the included header, built by bind from the view with the header ID.
   */
  @NonNull
  public final DeviceDetailHeaderBinding header;

  @NonNull
  public final MaterialButton repeaterButton;

  @NonNull
  public final MaterialButton validateButton;

  public StationDiagnosticResultWifiRangeFragmentBinding(@NonNull NestedScrollView content,
      @NonNull DeviceDetailHeaderBinding header, @NonNull MaterialButton repeaterButton,
      @NonNull MaterialButton validateButton) {
    this.content = content;
    this.header = header;
    this.repeaterButton = repeaterButton;
    this.validateButton = validateButton;
  }

  @NonNull
  public static StationDiagnosticResultWifiRangeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.station_diagnostic_result_wifi_range_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticResultWifiRangeFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The coordinator is checked only for presence; no field keeps it.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The details wrapper is likewise required and then dropped.
      id = R.id.diagnostic_details;
      DiagnosticDetailsWrapper diagnosticDetails = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDetails == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The nested header bind runs before the button lookups, so a failure inside the header
      // surfaces first.
      DeviceDetailHeaderBinding headerBinding = DeviceDetailHeaderBinding.bind(header);

      id = R.id.repeater_button;
      MaterialButton repeaterButton = ViewBindings.findChildViewById(rootView, id);
      if (repeaterButton == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout root = (FrameLayout) rootView;
      return new StationDiagnosticResultWifiRangeFragmentBinding(content, headerBinding,
          repeaterButton, validateButton);
    }
    // The failing ID becomes the message; a missing repeater button, for example, ends in
    // id/repeater_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
