/*
 * Gives typed access to the LoadingButton of the pairing_vpn_disable_fragment layout. bind first
 * requires a LinearLayout root, then looks up the button and an image in that order. bind throws a
 * NullPointerException naming the first missing child. Only the button is kept; the image is
 * checked for presence.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class PairingVpnDisableFragmentBinding {
  public final LoadingButton vpnDisableButton;

  public PairingVpnDisableFragmentBinding(LoadingButton vpnDisableButton) {
    this.vpnDisableButton = vpnDisableButton;
  }

  public static PairingVpnDisableFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The root cast comes first, so a wrong root type throws ClassCastException before any child
      // lookup.
      LinearLayout rootView0 = (LinearLayout) rootView;

      id = R.id.vpnDisableButton;
      LoadingButton vpnDisableButton = ViewBindings.findChildViewById(rootView, id);
      if (vpnDisableButton == null) {
        break missingId;
      }

      // The image must exist but is not passed to the binding.
      id = R.id.vpnDisableImage;
      ImageView vpnDisableImage = ViewBindings.findChildViewById(rootView, id);
      if (vpnDisableImage == null) {
        break missingId;
      }

      // The binding is created only after both lookups have passed.
      return new PairingVpnDisableFragmentBinding(vpnDisableButton);
    }
    // Example: if the button exists but vpnDisableImage does not, id holds R.id.vpnDisableImage
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The view is inflated with no parent and left unattached.
   */
  public static PairingVpnDisableFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_vpn_disable_fragment, null, false));
  }
}
