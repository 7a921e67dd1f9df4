/*
 * Binds the OK result screen: a FrameLayout root with an app bar, a toolbar, scrolling content, a
 * device header include, a details wrapper and three buttons. bind looks up nine ids in a fixed
 * order and turns the header include into a DeviceDetailHeaderBinding as soon as it is found. It
 * checks the root type last and passes six values to the constructor. The app bar, the coordinator
 * and the wrapper only have to exist. inflate gives bind a parentless root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

import networkapp.presentation.network.diagnostic.station.result.common.ui.DiagnosticDetailsWrapper;

public final class StationDiagnosticResultOkFragmentBinding {
  @NonNull
  public final NestedScrollView content;

  /**
   * Unlike the other fields, this is a nested binding over the included header, so the header's
   * views are reached through it.
   */
  @NonNull
  public final DeviceDetailHeaderBinding header;

  @NonNull
  public final MaterialButton problemButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton usagesButton;

  @NonNull
  public final MaterialButton validateButton;

  public StationDiagnosticResultOkFragmentBinding(@NonNull NestedScrollView content,
      @NonNull DeviceDetailHeaderBinding header, @NonNull MaterialButton problemButton,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton usagesButton,
      @NonNull MaterialButton validateButton) {
    this.content = content;
    this.header = header;
    this.problemButton = problemButton;
    this.toolbar = toolbar;
    this.usagesButton = usagesButton;
    this.validateButton = validateButton;
  }

  @NonNull
  public static StationDiagnosticResultOkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.station_diagnostic_result_ok_fragment, null, false));
  }

  @NonNull
  public static StationDiagnosticResultOkFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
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
      // The generic lookup returns the type this call site asks for. A view with this id that is
      // not a DiagnosticDetailsWrapper therefore fails with ClassCastException at this assignment,
      // not with the missing-id message.
      DiagnosticDetailsWrapper diagnosticDetails = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDetails == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound before problem_button is looked up, so an exception inside the nested
      // bind surfaces first. Only the binding is kept, not the raw header view.
      DeviceDetailHeaderBinding binding_header = DeviceDetailHeaderBinding.bind(header);

      id = R.id.problem_button;
      MaterialButton problemButton = ViewBindings.findChildViewById(rootView, id);
      if (problemButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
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

      // The root type is checked last. A layout with all nine children but a different root throws
      // ClassCastException, while a missing child anywhere throws the named-id exception first.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new StationDiagnosticResultOkFragmentBinding(content, binding_header, problemButton, toolbar, usagesButton, validateButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without usages_button, the block is left with id set to R.id.usages_button, and
    // validate_button is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
