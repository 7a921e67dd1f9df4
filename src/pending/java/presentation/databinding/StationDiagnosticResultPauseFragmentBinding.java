/*
 * Gives the station diagnostic pause result screen typed access to a cancel view, the scroll
 * content, the validate button and three nested bindings: diagnostic details, device header and
 * profile card. inflate creates the view detached and passes it to bind. bind checks seven IDs in
 * a fixed order. It builds each nested binding right after its container view is found and throws,
 * naming the first ID that is absent. The coordinator is required but not stored.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class StationDiagnosticResultPauseFragmentBinding {
  /**
   * Typed as a TextView although it is used as a cancel button, so only TextView members are
   * available through it.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final NestedScrollView content;

  /**
   * Unlike the limitation and WAN screens, this screen keeps its diagnostic details binding in a
   * field.
   */
  @NonNull
  public final DiagnosticDetailItemBinding diagnosticDetails;

  @NonNull
  public final DeviceDetailHeaderBinding header;

  /**
   * A nested binding over the included profile card, built from the view with the profile_card ID.
   */
  @NonNull
  public final ProfileListItemBinding profileCard;

  @NonNull
  public final MaterialButton validateButton;

  public StationDiagnosticResultPauseFragmentBinding(@NonNull TextView cancelButton,
      @NonNull NestedScrollView content, @NonNull DiagnosticDetailItemBinding diagnosticDetails,
      @NonNull DeviceDetailHeaderBinding header, @NonNull ProfileListItemBinding profileCard,
      @NonNull MaterialButton validateButton) {
    this.cancelButton = cancelButton;
    this.content = content;
    this.diagnosticDetails = diagnosticDetails;
    this.header = header;
    this.profileCard = profileCard;
    this.validateButton = validateButton;
  }

  @NonNull
  public static StationDiagnosticResultPauseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    View view = inflater.inflate(R.layout.station_diagnostic_result_pause_fragment, null, false);
    return bind(view);
  }

  @NonNull
  public static StationDiagnosticResultPauseFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.content;
      NestedScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The coordinator must be present for the bind to succeed, but no field keeps it.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.diagnostic_details;
      View diagnosticDetails = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDetails == null) {
        break missingId;
      }
      // The nested bind runs before the header lookup, so an error inside the details layout is
      // raised before any later view is checked.
      DiagnosticDetailItemBinding diagnosticDetailsBinding = DiagnosticDetailItemBinding.bind(diagnosticDetails);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built in the same way, right after its container is confirmed to
      // exist.
      DeviceDetailHeaderBinding headerBinding = DeviceDetailHeaderBinding.bind(header);

      id = R.id.profile_card;
      View profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }
      // The profile card binding is the last nested one. After it, only the validate button
      // remains to be found.
      ProfileListItemBinding profileCardBinding = ProfileListItemBinding.bind(profileCard);

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout root = (FrameLayout) rootView;
      return new StationDiagnosticResultPauseFragmentBinding(cancelButton, content,
          diagnosticDetailsBinding, headerBinding, profileCardBinding, validateButton);
    }
    // Uses the ID set by the lookup that broke out, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
