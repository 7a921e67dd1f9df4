/*
 * Binds the box-discovery pairing layout and exposes no views. bind only checks that the root is
 * non-null and a LinearLayout, then returns an empty holder.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class PairingBoxDiscoveryFragmentBinding {
  @NonNull
  public static PairingBoxDiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_discovery_fragment, null, false));
  }

  @NonNull
  public static PairingBoxDiscoveryFragmentBinding bind(@NonNull View rootView) {
    // Null input fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout root must be a LinearLayout
    LinearLayout root = (LinearLayout) rootView;
    // This is reached only after the LinearLayout cast succeeds. Any other root type throws
    // ClassCastException first.
    return new PairingBoxDiscoveryFragmentBinding();
  }
}
