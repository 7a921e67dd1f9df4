/*
 * Gives typed access to the single text view of the pairing_box_type_other_list_item layout.
 * inflate creates it and bind locates the child by ID. A missing child yields a
 * NullPointerException with its resource name, and a root that is not a FrameLayout yields a
 * ClassCastException.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingBoxTypeOtherListItemBinding {
  public final TextView otherBoxButton;

  public PairingBoxTypeOtherListItemBinding(TextView otherBoxButton) {
    this.otherBoxButton = otherBoxButton;
  }

  public static PairingBoxTypeOtherListItemBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // This is the only lookup, so it is the only ID the exception can name.
      id = R.id.other_box_button;
      TextView otherBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (otherBoxButton == null) {
        break missingId;
      }

      // The cast runs only after the child was found, so a missing child is reported ahead of a
      // wrong root type.
      FrameLayout rootView0 = (FrameLayout) rootView;

      return new PairingBoxTypeOtherListItemBinding(otherBoxButton);
    }
    // Example: for an inflated view without other_box_button, the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * With no parent supplied, the root is returned detached and without parent-derived layout
   * parameters.
   */
  public static PairingBoxTypeOtherListItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_type_other_list_item, null, false));
  }
}
