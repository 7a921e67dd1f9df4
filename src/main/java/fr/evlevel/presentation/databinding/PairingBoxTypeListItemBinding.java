/*
 * Gives typed access to the icon, indicator and name of one row in the pairing_box_type_list_item
 * layout. inflate creates the row and passes it to bind. bind looks up four children in order
 * (arrow, icon, indicator, name) and fails with a NullPointerException naming the first missing
 * one. It casts the root to ConstraintLayout only after all lookups succeed. Three of the four
 * children are kept; the arrow is only checked for presence.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingBoxTypeListItemBinding {
  public final ImageView boxTypeListItemIcon;

  public final ImageView boxTypeListItemIndicator;

  public final TextView boxTypeListItemName;

  public PairingBoxTypeListItemBinding(ImageView boxTypeListItemIcon,
      ImageView boxTypeListItemIndicator, TextView boxTypeListItemName) {
    this.boxTypeListItemIcon = boxTypeListItemIcon;
    this.boxTypeListItemIndicator = boxTypeListItemIndicator;
    this.boxTypeListItemName = boxTypeListItemName;
  }

  public static PairingBoxTypeListItemBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The arrow is required but is not part of the binding. It is checked first, so its absence
      // masks any later missing child.
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.boxTypeListItemIcon;
      ImageView boxTypeListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (boxTypeListItemIcon == null) {
        break missingId;
      }

      id = R.id.boxTypeListItemIndicator;
      ImageView boxTypeListItemIndicator = ViewBindings.findChildViewById(rootView, id);
      if (boxTypeListItemIndicator == null) {
        break missingId;
      }

      id = R.id.boxTypeListItemName;
      TextView boxTypeListItemName = ViewBindings.findChildViewById(rootView, id);
      if (boxTypeListItemName == null) {
        break missingId;
      }

      // The cast follows every lookup. A missing child therefore takes priority over a wrong root
      // type, which only then throws ClassCastException.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      // Arguments follow the constructor order of icon, indicator, name.
      return new PairingBoxTypeListItemBinding(boxTypeListItemIcon, boxTypeListItemIndicator,
          boxTypeListItemName);
    }
    // Example: a row lacking boxTypeListItemIndicator reaches this point with id equal to
    // R.id.boxTypeListItemIndicator, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The row is inflated without a parent and left detached, so parent-based layout parameters are
   * not applied to it.
   */
  public static PairingBoxTypeListItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_type_list_item, null, false));
  }
}
