/*
 * Checks that the pairing_start layout has a FrameLayout root containing a ViewStub with the
 * expected ID. The binding object carries no fields. bind only validates the tree, throwing a
 * NullPointerException for a missing stub and a ClassCastException for a root of another type.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PairingStartBinding {
  /**
   * No views are kept; an instance only shows that the validation in bind passed.
   */
  public PairingStartBinding() {
  }

  public static PairingStartBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The stub is the single required child, so its ID is the only one the exception can report.
      id = R.id.pairingStartRoot;
      ViewStub pairingStartRoot = ViewBindings.findChildViewById(rootView, id);
      if (pairingStartRoot == null) {
        break missingId;
      }

      // The cast follows the lookup, so a missing stub is reported before a wrong root type.
      FrameLayout rootView0 = (FrameLayout) rootView;

      return new PairingStartBinding();
    }
    // Example: a tree without pairingStartRoot leads to a message ending with that resource's
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The layout is inflated without a parent and is validated immediately through bind.
   */
  public static PairingStartBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_start, null, false));
  }
}
