/*
 * Binds the pause result screen: a FrameLayout root with an app bar, a toolbar, scrolling content,
 * a cancel text, a validate button and three included blocks. bind walks nine ids in a fixed order
 * and binds each include through its own binding class the moment it is found. It checks the root
 * type last. Seven results reach the constructor, three of them nested bindings; the app bar and
 * the coordinator only have to exist. inflate feeds bind a parentless root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class StationDiagnosticResultPauseFragmentBinding {
  /**
   * Typed as TextView because the cancel_button lookup asks for that type, so any TextView or
   * subclass with that id satisfies bind.
   */
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final NestedScrollView content;

  /**
   * This field and the next two hold nested bindings for the three includes; the included views
   * are reached through these objects.
   */
  @NonNull
  public final DiagnosticDetailItemBinding diagnosticDetails;

  @NonNull
  public final DeviceDetailHeaderBinding header;

  @NonNull
  public final ProfileListItemBinding profileCard;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton validateButton;

  /**
   * The parameter order matches the field order, so bind passes the three nested bindings in the
   * middle positions.
   */
  public StationDiagnosticResultPauseFragmentBinding(@NonNull TextView cancelButton,
      @NonNull NestedScrollView content, @NonNull DiagnosticDetailItemBinding diagnosticDetails,
      @NonNull DeviceDetailHeaderBinding header, @NonNull ProfileListItemBinding profileCard,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton validateButton) {
    this.cancelButton = cancelButton;
    this.content = content;
    this.diagnosticDetails = diagnosticDetails;
    this.header = header;
    this.profileCard = profileCard;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @NonNull
  public static StationDiagnosticResultPauseFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.station_diagnostic_result_pause_fragment, null, false));
  }

  @NonNull
  public static StationDiagnosticResultPauseFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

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
      // An exception from this nested bind escapes bind directly: it skips the named-id message at
      // the end, and the later ids are never checked.
      DiagnosticDetailItemBinding binding_diagnosticDetails = DiagnosticDetailItemBinding.bind(diagnosticDetails);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      DeviceDetailHeaderBinding binding_header = DeviceDetailHeaderBinding.bind(header);

      id = R.id.profile_card;
      View profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }
      ProfileListItemBinding binding_profileCard = ProfileListItemBinding.bind(profileCard);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.validate_button;
      MaterialButton validateButton = ViewBindings.findChildViewById(rootView, id);
      if (validateButton == null) {
        break missingId;
      }

      // The cast follows all lookups, so a complete layout with a different root type throws
      // ClassCastException here.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new StationDiagnosticResultPauseFragmentBinding(cancelButton, content,
          binding_diagnosticDetails, binding_header, binding_profileCard, toolbar,
          validateButton);
    }
    // Example: with profile_card absent, id holds R.id.profile_card when the block is left, and
    // the message ends in ":id/profile_card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
