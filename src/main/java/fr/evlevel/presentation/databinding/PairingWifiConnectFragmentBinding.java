/*
 * Gives typed access to the single MaterialButton of the pairing_wifi_connect_fragment layout.
 * inflate creates the views and bind finds the button by ID. A missing button yields a
 * NullPointerException with its resource name, and a root that is not a LinearLayout yields a
 * ClassCastException.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PairingWifiConnectFragmentBinding {
  public final MaterialButton wifiConnectButton;

  public PairingWifiConnectFragmentBinding(MaterialButton wifiConnectButton) {
    this.wifiConnectButton = wifiConnectButton;
  }

  public static PairingWifiConnectFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // This is the only required child, so its ID is the only one the exception can name.
      id = R.id.wifiConnectButton;
      MaterialButton wifiConnectButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiConnectButton == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a missing button is reported even when the root type is
      // also wrong.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new PairingWifiConnectFragmentBinding(wifiConnectButton);
    }
    // Example: without wifiConnectButton, the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with a null parent, returning a detached root that is bound at once.
   */
  public static PairingWifiConnectFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_wifi_connect_fragment, null, false));
  }
}
