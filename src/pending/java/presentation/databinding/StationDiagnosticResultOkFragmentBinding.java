/*
 * Gives the station diagnostic OK result screen typed access to its scroll content, device header
 * and three action buttons. inflate creates the view detached and passes it to bind. bind checks
 * seven IDs in order: content, coordinator, diagnostic details, header, then the problem, usages
 * and validate buttons. It throws on the first absent one. The coordinator and details view must
 * exist but are not stored. The header is wrapped in its own nested binding rather than exposed as
 * a bare view.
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

public final class StationDiagnosticResultOkFragmentBinding {
  @NonNull
  public final NestedScrollView content;

  /**
   * A nested binding for the included header layout, built by bind from the view with the header
   * ID.
   */
  @NonNull
  public final DeviceDetailHeaderBinding header;

  @NonNull
  public final MaterialButton problemButton;

  @NonNull
  public final MaterialButton usagesButton;

  @NonNull
  public final MaterialButton validateButton;

  public StationDiagnosticResultOkFragmentBinding(@NonNull NestedScrollView content,
      @NonNull DeviceDetailHeaderBinding header, @NonNull MaterialButton problemButton,
      @NonNull MaterialButton usagesButton, @NonNull MaterialButton validateButton) {
    this.content = content;
    this.header = header;
    this.problemButton = problemButton;
    this.usagesButton = usagesButton;
    this.validateButton = validateButton;
  }

  @NonNull
  public static StationDiagnosticResultOkFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.station_diagnostic_result_ok_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticResultOkFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      // The content is a NestedScrollView found as a child, separate from the root, which must be
      // a FrameLayout.
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The coordinator and the details wrapper below are checked only for presence; a layout
      // lacking either still fails the bind.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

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
      // The header binding is built only after the header view is found. Any failure inside that
      // nested bind surfaces from here, before the buttons are checked.
      DeviceDetailHeaderBinding headerBinding = DeviceDetailHeaderBinding.bind(header);

      id = R.id.problem_button;
      MaterialButton problemButton = ViewBindings.findChildViewById(rootView, id);
      if (problemButton == null) {
        break missingId;
      }

      id = R.id.usages_button;
      MaterialButton usagesButton = ViewBindings.findChildViewById(rootView, id);
      if (usagesButton == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout root = (FrameLayout) rootView;
      return new StationDiagnosticResultOkFragmentBinding(content, headerBinding, problemButton,
          usagesButton, validateButton);
    }
    // The ID left by the last assignment is the one that failed. For example, a missing usages
    // button gives a message ending in id/usages_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
