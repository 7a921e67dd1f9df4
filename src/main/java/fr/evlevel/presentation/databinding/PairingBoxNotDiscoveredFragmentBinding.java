/*
 * Gives typed access to the help and retry buttons of the pairing_box_not_discovered_fragment
 * layout. inflate builds the view tree and passes its root to bind. bind casts the root, then
 * looks up five required children in a fixed order and stops at the first one that is absent. An
 * absent child becomes a NullPointerException naming its resource. Otherwise the two buttons are
 * stored in final fields, and the image, description and header are only checked for presence.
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

public final class PairingBoxNotDiscoveredFragmentBinding {
  public final MaterialButton boxNotDiscoveredHelpButton;

  public final MaterialButton boxNotDiscoveredRetryButton;

  public PairingBoxNotDiscoveredFragmentBinding(MaterialButton boxNotDiscoveredHelpButton,
      MaterialButton boxNotDiscoveredRetryButton) {
    this.boxNotDiscoveredHelpButton = boxNotDiscoveredHelpButton;
    this.boxNotDiscoveredRetryButton = boxNotDiscoveredRetryButton;
  }

  public static PairingBoxNotDiscoveredFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    // The labelled block is left early with id still holding the lookup that failed. Falling out
    // of it is the only way to reach the throw below, because a complete set of views returns from
    // inside.
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before a missing child can be reported.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      // The image, description and header must exist, but none of them is passed to the binding.
      id = R.id.boxDiscoveryNotFoundImage;
      ImageView boxDiscoveryNotFoundImage = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscoveryNotFoundImage == null) {
        break missingId;
      }

      id = R.id.boxNotDiscoveredDescription;
      TextView boxNotDiscoveredDescription = ViewBindings.findChildViewById(rootView, id);
      if (boxNotDiscoveredDescription == null) {
        break missingId;
      }

      id = R.id.boxNotDiscoveredHeader;
      TextView boxNotDiscoveredHeader = ViewBindings.findChildViewById(rootView, id);
      if (boxNotDiscoveredHeader == null) {
        break missingId;
      }

      id = R.id.boxNotDiscoveredHelpButton;
      MaterialButton boxNotDiscoveredHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (boxNotDiscoveredHelpButton == null) {
        break missingId;
      }

      id = R.id.boxNotDiscoveredRetryButton;
      MaterialButton boxNotDiscoveredRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (boxNotDiscoveredRetryButton == null) {
        break missingId;
      }

      // Only the two buttons are kept, in the constructor's parameter order: help first, then
      // retry.
      return new PairingBoxNotDiscoveredFragmentBinding(boxNotDiscoveredHelpButton,
          boxNotDiscoveredRetryButton);
    }
    // Example: if only the retry button is absent, the first four checks pass and id holds
    // R.id.boxNotDiscoveredRetryButton. The message then ends with that resource's name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With a null parent and attachToRoot false, the root is returned detached, and layout
   * parameters that need a parent are not generated for it.
   */
  public static PairingBoxNotDiscoveredFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_not_discovered_fragment, null, false));
  }
}
