/*
 * Binds a layout whose only required child is one Button. inflate builds the tree and hands it to
 * bind, which either returns a binding holding the button or throws a NullPointerException naming
 * the absent ID.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingWifiHelpOutsideFragmentBinding {
  @NonNull
  public final Button button;

  public PairingWifiHelpOutsideFragmentBinding(@NonNull Button button) {
    this.button = button;
  }

  @NonNull
  public static PairingWifiHelpOutsideFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and is not attached.
    return bind(inflater.inflate(R.layout.pairing_wifi_help_outside_fragment, null, false));
  }

  @NonNull
  public static PairingWifiHelpOutsideFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      return new PairingWifiHelpOutsideFragmentBinding(button);
    }
    // Only one lookup can fail here, so id always equals R.id.button at this point and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
