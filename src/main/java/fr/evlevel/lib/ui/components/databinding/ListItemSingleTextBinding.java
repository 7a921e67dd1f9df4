/*
 * Binds a list row with a title text and a value text under a ConstraintLayout root. inflate
 * builds the row without a parent. bind finds both texts in order, throws with the name of the
 * first missing one, and casts the root only after both are found.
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
 * <p>Binds the views of {@link R.layout#list_item_single_text}.</p>
 */
public final class ListItemSingleTextBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind guarantees it is a ConstraintLayout.
   */
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public final TextView listItemTextTitle;

  public final TextView listItemTextValue;

  public ListItemSingleTextBinding(ConstraintLayout rootView,
      TextView listItemTextTitle, TextView listItemTextValue) {
    this.rootView = rootView;
    this.listItemTextTitle = listItemTextTitle;
    this.listItemTextValue = listItemTextValue;
  }

  public static ListItemSingleTextBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_single_text, null, false);
    return bind(root);
  }

  public static ListItemSingleTextBinding bind(View rootView) {
    // id tracks the current lookup so the error below names the view that was not found. For
    // example, a row lacking only listItemTextValue reports that ID, not the title.
    int id;
    missingId: {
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

      return new ListItemSingleTextBinding((ConstraintLayout) rootView, listItemTextTitle,
          listItemTextValue);
    }
    // getResourceName resolves the ID to its full package:type/entry form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
