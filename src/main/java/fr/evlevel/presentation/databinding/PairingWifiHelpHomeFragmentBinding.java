/*
 * Gives typed access to the two buttons of a layout. inflate builds the view tree and passes it
 * straight to bind, so both paths run the same checks. bind returns a binding only when both
 * children are found, so its fields are never null.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class PairingWifiHelpHomeFragmentBinding {
  @NonNull
  public final LoadingButton wifiAnalyseButton;

  @NonNull
  public final TextView wifiConnectButton;

  public PairingWifiHelpHomeFragmentBinding(@NonNull LoadingButton wifiAnalyseButton,
      @NonNull TextView wifiConnectButton) {
    this.wifiAnalyseButton = wifiAnalyseButton;
    this.wifiConnectButton = wifiConnectButton;
  }

  @NonNull
  public static PairingWifiHelpHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached; the caller decides where the tree
    // goes.
    return bind(inflater.inflate(R.layout.pairing_wifi_help_home_fragment, null, false));
  }

  @NonNull
  public static PairingWifiHelpHomeFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    // A break leaves this block with id still set to the child just looked for. The return inside
    // is reached only when every lookup found its view.
    missingId: {
      id = R.id.wifi_analyse_button;
      LoadingButton wifiAnalyseButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiAnalyseButton == null) {
        break missingId;
      }

      id = R.id.wifi_connect_button;
      TextView wifiConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnectButton == null) {
        break missingId;
      }

      NestedScrollView root = (NestedScrollView) rootView;
      return new PairingWifiHelpHomeFragmentBinding(wifiAnalyseButton, wifiConnectButton);
    }
    // Example: if wifi_analyse_button is found but wifi_connect_button is not, id holds
    // R.id.wifi_connect_button, and getResourceName turns it into the package:id/name text
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
