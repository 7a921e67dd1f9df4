/*
 * Binds the box discovery screen, whose root must be a LinearLayout, keeping its title and cancel
 * button. bind checks the root type first, then looks up cancel_button and title. The first
 * missing ID is reported in a NullPointerException.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PairingBoxDiscoveryFragmentBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes title before cancelButton, the reverse of the lookup order in bind.
   */
  public PairingBoxDiscoveryFragmentBinding(@NonNull TextView title,
      @NonNull MaterialButton cancelButton) {
    this.cancelButton = cancelButton;
    this.title = title;
  }

  @NonNull
  public static PairingBoxDiscoveryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_discovery_fragment, null, false));
  }

  @NonNull
  public static PairingBoxDiscoveryFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
      // even when both children are present.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The arguments are passed as title, then cancelButton, to match the constructor.
      return new PairingBoxDiscoveryFragmentBinding(title, cancelButton);
    }
    // id is either R.id.cancel_button or R.id.title, depending on which lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
