/*
 * Checks that the pairing_wifi_help_at_home_fragment layout has a LinearLayout root containing a
 * Button with the button ID. The binding itself holds no views. bind only validates the tree and
 * reports a missing button through a NullPointerException naming its resource.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingWifiHelpAtHomeFragmentBinding {
  /**
   * The binding is created without arguments, so no view reference is kept.
   */
  public PairingWifiHelpAtHomeFragmentBinding() {
  }

  public static PairingWifiHelpAtHomeFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The button is required for bind to succeed even though it is not stored.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing button is reported before a wrong root type.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new PairingWifiHelpAtHomeFragmentBinding();
    }
    // Example: a tree lacking the button child gives a message ending with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflated without a parent and validated immediately through bind.
   */
  public static PairingWifiHelpAtHomeFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_wifi_help_at_home_fragment, null, false));
  }
}
