/*
 * Maps a layout with two buttons and two text views onto typed fields. bind checks the four
 * children in a fixed order and stops at the first absent one, throwing a NullPointerException
 * that names it. inflate only builds the tree and delegates to bind, so a binding from either path
 * holds all four views.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingWifiHelpOtherSsidFragmentBinding {
  @NonNull
  public final Button buttonAtHomeHome;

  @NonNull
  public final Button buttonOutside;

  @NonNull
  public final TextView ssidLabel;

  @NonNull
  public final TextView title;

  /**
   * The two Button parameters and the two TextView parameters share a type each, so swapping
   * arguments here would compile and silently bind the wrong views.
   */
  public PairingWifiHelpOtherSsidFragmentBinding(@NonNull Button buttonAtHomeHome,
      @NonNull Button buttonOutside, @NonNull TextView ssidLabel, @NonNull TextView title) {
    this.buttonAtHomeHome = buttonAtHomeHome;
    this.buttonOutside = buttonOutside;
    this.ssidLabel = ssidLabel;
    this.title = title;
  }

  @NonNull
  public static PairingWifiHelpOtherSsidFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached, so the caller must place the tree
    // itself.
    return bind(inflater.inflate(R.layout.pairing_wifi_help_other_ssid_fragment, null, false));
  }

  @NonNull
  public static PairingWifiHelpOtherSsidFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // Lookup order decides which ID is reported when several are absent: button_at_home_home
    // first, then button_outside, ssid_label and title.
    missingId: {
      id = R.id.button_at_home_home;
      Button buttonAtHomeHome = ViewBindings.findChildViewById(rootView, id);
      if (buttonAtHomeHome == null) {
        break missingId;
      }

      id = R.id.button_outside;
      Button buttonOutside = ViewBindings.findChildViewById(rootView, id);
      if (buttonOutside == null) {
        break missingId;
      }

      id = R.id.ssid_label;
      TextView ssidLabel = ViewBindings.findChildViewById(rootView, id);
      if (ssidLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new PairingWifiHelpOtherSsidFragmentBinding(buttonAtHomeHome, buttonOutside,
          ssidLabel, title);
    }
    // Example: with both buttons present but ssid_label absent, id was last set to
    // R.id.ssid_label, so that name is reported even if title is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
