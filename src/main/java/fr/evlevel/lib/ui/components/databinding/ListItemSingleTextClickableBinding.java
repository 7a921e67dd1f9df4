/*
 * Binds the clickable list row, which has a title text and a value text under a ConstraintLayout
 * root. It looks up the same two IDs in the same order as the plain single-text row, but inflates
 * list_item_single_text_clickable. A missing text throws with its resource name, and getRoot gives
 * the row to add to a parent.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_single_text_clickable}.</p>
 */
public final class ListItemSingleTextClickableBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind requires that root class and throws ClassCastException
   * otherwise.
   */
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public final TextView listItemTextTitle;

  public final TextView listItemTextValue;

  public ListItemSingleTextClickableBinding(ConstraintLayout rootView,
      TextView listItemTextTitle, TextView listItemTextValue) {
    this.rootView = rootView;
    this.listItemTextTitle = listItemTextTitle;
    this.listItemTextValue = listItemTextValue;
  }

  public static ListItemSingleTextClickableBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_single_text_clickable, null, false);
    return bind(root);
  }

  public static ListItemSingleTextClickableBinding bind(View rootView) {
    int id;
    missingId: {
      // These IDs are shared with other row bindings. The lookup is confined to this root's tree,
      // so views with the same ID in other rows are not picked up.
      id = R.id.listItemTextTitle;
      TextView listItemTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextTitle == null) {
        break missingId;
      }

      id = R.id.listItemTextValue;
      TextView listItemTextValue = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextValue == null) {
        break missingId;
      }

      return new ListItemSingleTextClickableBinding((ConstraintLayout) rootView, listItemTextTitle,
          listItemTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
