/*
 * Gives typed access to the single Button of the pairing_wifi_help_freewifi_fragment layout.
 * inflate creates the view tree and bind finds the button by ID. A missing button yields a
 * NullPointerException with its resource name; otherwise, once the root is confirmed to be a
 * LinearLayout, the button is stored.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingWifiHelpFreewifiFragmentBinding {
  /**
   * Typed as a plain Button, so only Button members are reachable through this field.
   */
  public final Button button;

  public PairingWifiHelpFreewifiFragmentBinding(Button button) {
    this.button = button;
  }

  public static PairingWifiHelpFreewifiFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // This is the only lookup, so it is the only ID the exception can report.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The root must be a LinearLayout. It is checked after the lookup, so a missing button takes
      // priority.
      LinearLayout rootView0 = (LinearLayout) rootView;

      return new PairingWifiHelpFreewifiFragmentBinding(button);
    }
    // Example: with no button child present, id is R.id.button here, and the message ends with its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root is inflated detached, so layout parameters that need a parent are not generated.
   */
  public static PairingWifiHelpFreewifiFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_wifi_help_freewifi_fragment, null, false));
  }
}
