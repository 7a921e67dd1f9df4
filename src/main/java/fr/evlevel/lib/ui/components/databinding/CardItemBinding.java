/*
 * Binds the card_item layout: a ConstraintLayout card with a close icon, an icon, a title, a
 * description and a primary button. bind looks up six children in order and throws at the first
 * one missing. Five of them are stored in the binding.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class CardItemBinding {
  public final ImageView close;

  public final MaterialTextView desc;

  public final ImageView icon;

  public final MaterialButton primaryButton;

  public final MaterialTextView title;

  public CardItemBinding(ImageView close, MaterialTextView desc, ImageView icon,
      MaterialButton primaryButton, MaterialTextView title) {
    this.close = close;
    this.desc = desc;
    this.icon = icon;
    this.primaryButton = primaryButton;
    this.title = title;
  }

  public static CardItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.card_item, null, false));
  }

  /**
   * Throws NullPointerException naming the first absent child, or ClassCastException if every
   * child exists but the root is not a ConstraintLayout.
   */
  public static CardItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order close, close_img_bottom, desc, icon, primaryButton, title; if
      // desc and title are both absent, the message names desc.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The Space must exist but is not stored; removing it from the layout makes bind throw even
      // though no field refers to it.
      id = R.id.close_img_bottom;
      Space closeImgBottom = ViewBindings.findChildViewById(rootView, id);
      if (closeImgBottom == null) {
        break missingId;
      }

      id = R.id.desc;
      MaterialTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // At this point all six children were found and the root is a ConstraintLayout.
      return new CardItemBinding(close, desc, icon, primaryButton,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
