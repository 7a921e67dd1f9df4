/*
 * Binds the main more screen: an included card list block and a recycler list of items. bind wraps
 * the included block through CardListBinding.bind before it looks up the item list. A fault inside
 * the card block is therefore raised by that binding first.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.databinding.CardListBinding;
import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class MoreFragmentBinding {
  /**
   * Nested binding of the included card list layout; the views inside that layout are reached
   * through this object.
   */
  public final CardListBinding moreCards;

  public final OverScrollingRecyclerView moreItemList;

  public MoreFragmentBinding(CardListBinding moreCards, OverScrollingRecyclerView moreItemList) {
    this.moreCards = moreCards;
    this.moreItemList = moreItemList;
  }

  public static MoreFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.more_fragment, null, false));
  }

  public static MoreFragmentBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.moreCards;
      View moreCards = ViewBindings.findChildViewById(rootView, id);
      if (moreCards == null) {
        break missingId;
      }
      // Throws from CardListBinding itself if the included layout is incomplete, before
      // moreItemList is checked.
      CardListBinding binding_moreCards = CardListBinding.bind(moreCards);

      id = R.id.moreItemList;
      OverScrollingRecyclerView moreItemList = ViewBindings.findChildViewById(rootView, id);
      if (moreItemList == null) {
        break missingId;
      }

      return new MoreFragmentBinding(binding_moreCards, moreItemList);
    }
    // id names whichever of moreCards or moreItemList was tried last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
