/*
 * Binds the Wi-Fi range result screen: a FrameLayout root with an app bar, a toolbar, scrolling
 * content, a device header include, a details wrapper, and repeater and validate buttons. bind
 * looks up eight ids in order and binds the header include as soon as it appears. It checks the
 * root type after every lookup has passed and returns five values. inflate builds a parentless
 * root for bind.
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

public final class StationDiagnosticResultWifiRangeFragmentBinding {
  @NonNull
  public final NestedScrollView content;

  /**
   * Held as a nested binding, so the header's views are reached through this object.
   */
  @NonNull
  public final DeviceDetailHeaderBinding header;

  @NonNull
  public final MaterialButton repeaterButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton validateButton;

  /**
   * Same order as the fields. bind passes binding_header, not the raw header view, in second
   * place.
   */
  public StationDiagnosticResultWifiRangeFragmentBinding(@NonNull NestedScrollView content,
      @NonNull DeviceDetailHeaderBinding header, @NonNull MaterialButton repeaterButton,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialButton validateButton) {
    this.content = content;
    this.header = header;
    this.repeaterButton = repeaterButton;
    this.toolbar = toolbar;
    this.validateButton = validateButton;
  }

  @NonNull
  public static StationDiagnosticResultWifiRangeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.station_diagnostic_result_wifi_range_fragment, null, false));
  }

  @NonNull
  public static StationDiagnosticResultWifiRangeFragmentBinding bind(@NonNull View rootView) {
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
      // Asking for DiagnosticDetailsWrapper means that a view with this id of another type ends in
      // ClassCastException at this assignment, not in the missing-id message.
      DiagnosticDetailsWrapper diagnosticDetails = ViewBindings.findChildViewById(rootView, id);
      if (diagnosticDetails == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header's root view is used only to build this binding, and the binding is what the
      // constructor receives. An exception from the nested bind escapes before repeater_button is
      // checked.
      DeviceDetailHeaderBinding binding_header = DeviceDetailHeaderBinding.bind(header);

      id = R.id.repeater_button;
      MaterialButton repeaterButton = ViewBindings.findChildViewById(rootView, id);
      if (repeaterButton == null) {
        break missingId;
      }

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

      // A layout that has all eight children but a different root type fails here with
      // ClassCastException.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new StationDiagnosticResultWifiRangeFragmentBinding(content, binding_header,
          repeaterButton, toolbar, validateButton);
    }
    // Example: a layout without repeater_button leaves the block with id set to
    // R.id.repeater_button, so toolbar and validate_button are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
