/*
 * Gives typed access to the image and validate button of the pairing_box_start_discovery_fragment
 * layout. inflate creates the view tree and passes it to bind. bind checks that the root is a
 * ConstraintLayout, then looks up four children in order: description, image, title, button. If
 * any is absent it throws a NullPointerException naming the first missing resource. Otherwise it
 * keeps only the image and the button.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PairingBoxStartDiscoveryFragmentBinding {
  public final ImageView boxStartDiscoveryImage;

  public final MaterialButton boxStartDiscoveryValidateButton;

  public PairingBoxStartDiscoveryFragmentBinding(ImageView boxStartDiscoveryImage,
      MaterialButton boxStartDiscoveryValidateButton) {
    this.boxStartDiscoveryImage = boxStartDiscoveryImage;
    this.boxStartDiscoveryValidateButton = boxStartDiscoveryValidateButton;
  }

  public static PairingBoxStartDiscoveryFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type throws ClassCastException before any
      // child lookup runs.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      // The description and title must be present, but they are not stored in the binding.
      id = R.id.box_start_discovery_desc;
      TextView boxStartDiscoveryDesc = ViewBindings.findChildViewById(rootView, id);
      if (boxStartDiscoveryDesc == null) {
        break missingId;
      }

      id = R.id.boxStartDiscoveryImage;
      ImageView boxStartDiscoveryImage = ViewBindings.findChildViewById(rootView, id);
      if (boxStartDiscoveryImage == null) {
        break missingId;
      }

      id = R.id.box_start_discovery_title;
      TextView boxStartDiscoveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxStartDiscoveryTitle == null) {
        break missingId;
      }

      // This is the last check, so a missing button is reported only when the description, image
      // and title were all found.
      id = R.id.boxStartDiscoveryValidateButton;
      MaterialButton boxStartDiscoveryValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (boxStartDiscoveryValidateButton == null) {
        break missingId;
      }

      // The image and button are passed in constructor order; the two text views are dropped here.
      return new PairingBoxStartDiscoveryFragmentBinding(boxStartDiscoveryImage,
          boxStartDiscoveryValidateButton);
    }
    // Example: if both the image and the title are absent, id holds R.id.boxStartDiscoveryImage,
    // because the image is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * A null parent with attachToRoot false returns the root on its own, without parent-derived
   * layout parameters.
   */
  public static PairingBoxStartDiscoveryFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_start_discovery_fragment, null, false));
  }
}
