/*
 * Gives typed access to the header, description and offers button of the
 * pairing_unsupported_box_info_fragment layout. inflate creates the views and bind looks up the
 * three children in order (description, header, button). bind throws a NullPointerException naming
 * the first one not found. After all three are found it requires a LinearLayout root, then stores
 * the views in final fields.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingUnsupportedBoxInfoFragmentBinding {
  public final TextView unsupportedBoxInfoDescription;

  public final TextView unsupportedBoxInfoHeader;

  public final Button unsupportedBoxInfoOffersButton;

  /**
   * The parameter order matches the fields: description, header, then button.
   */
  public PairingUnsupportedBoxInfoFragmentBinding(TextView unsupportedBoxInfoDescription,
      TextView unsupportedBoxInfoHeader, Button unsupportedBoxInfoOffersButton) {
    this.unsupportedBoxInfoDescription = unsupportedBoxInfoDescription;
    this.unsupportedBoxInfoHeader = unsupportedBoxInfoHeader;
    this.unsupportedBoxInfoOffersButton = unsupportedBoxInfoOffersButton;
  }

  public static PairingUnsupportedBoxInfoFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The description is looked up first, so it is the ID reported when it is missing alongside
      // other children.
      id = R.id.unsupportedBoxInfoDescription;
      TextView unsupportedBoxInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedBoxInfoDescription == null) {
        break missingId;
      }

      id = R.id.unsupportedBoxInfoHeader;
      TextView unsupportedBoxInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedBoxInfoHeader == null) {
        break missingId;
      }

      // This view is typed as a plain Button rather than MaterialButton, so only Button members
      // are available through the binding.
      id = R.id.unsupportedBoxInfoOffersButton;
      Button unsupportedBoxInfoOffersButton = ViewBindings.findChildViewById(rootView, id);
      if (unsupportedBoxInfoOffersButton == null) {
        break missingId;
      }

      // Casting after the lookups means a missing child is reported before a root that is not a
      // LinearLayout.
      LinearLayout rootView0 = (LinearLayout) rootView;

      // All three looked-up children are exposed, so none is checked for presence only.
      return new PairingUnsupportedBoxInfoFragmentBinding(unsupportedBoxInfoDescription,
          unsupportedBoxInfoHeader, unsupportedBoxInfoOffersButton);
    }
    // Example: with only the header absent, id equals R.id.unsupportedBoxInfoHeader, and the
    // message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflating with a null parent and no attach returns a detached root without parent-derived
   * layout parameters.
   */
  public static PairingUnsupportedBoxInfoFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_unsupported_box_info_fragment, null, false));
  }
}
