/*
 * Gives typed access to an OverScrollingRecyclerView that forms the entire
 * pairing_box_type_selection_fragment layout. bind needs no child lookup: it rejects a null root
 * and casts the root itself.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class PairingBoxTypeSelectionFragmentBinding {
  public final OverScrollingRecyclerView boxTypeSelectionList;

  public PairingBoxTypeSelectionFragmentBinding(OverScrollingRecyclerView boxTypeSelectionList) {
    this.boxTypeSelectionList = boxTypeSelectionList;
  }

  public static PairingBoxTypeSelectionFragmentBinding bind(View rootView) {
    // The root is the list itself, so a null root is rejected here. The message is just
    // "rootView", not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not an OverScrollingRecyclerView throws ClassCastException here.
    OverScrollingRecyclerView boxTypeSelectionList = (OverScrollingRecyclerView) rootView;

    return new PairingBoxTypeSelectionFragmentBinding(boxTypeSelectionList);
  }

  /**
   * Inflates without a parent and binds the resulting root, which must be the list for the cast in
   * bind to succeed.
   */
  public static PairingBoxTypeSelectionFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_type_selection_fragment, null, false));
  }
}
