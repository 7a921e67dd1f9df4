/*
 * Binds the card_list layout, whose whole tree is one ViewPager2, so the root and the cardList
 * field refer to the same view.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import fr.evlevel.network.R;

public final class CardListBinding implements ViewBinding {
  public final ViewPager2 rootView;

  @Override
  @NonNull
  public ViewPager2 getRoot() {
    return rootView;
  }

  public final ViewPager2 cardList;

  /**
   * bind passes the same view for both arguments, so getRoot() and cardList are one object.
   */
  public CardListBinding(ViewPager2 rootView, ViewPager2 cardList) {
    this.rootView = rootView;
    this.cardList = cardList;
  }

  public static CardListBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.card_list, null, false));
  }

  public static CardListBinding bind(View rootView) {
    // Casting null would succeed, so a null root is rejected here instead of giving a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is made, because the root is the pager itself; a root that is not a
    // ViewPager2 throws ClassCastException.
    ViewPager2 cardList = (ViewPager2) rootView;

    return new CardListBinding(cardList, cardList);
  }
}
