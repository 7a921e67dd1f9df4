/*
 * Binds a list row with title, value and description texts under a ConstraintLayout root. inflate
 * builds the row with no parent and passes it to bind. bind resolves the three texts in order and
 * either constructs the binding or throws naming the first one missing. getRoot returns the row so
 * it can be added to a list or container.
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
 * <p>Binds the views of {@link R.layout#list_item_single_desc_text}.</p>
 */
public final class ListItemSingleDescTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The description line. bind throws if it, the title or the value is absent, so none of the
   * three fields is ever null.
   */
  public final TextView listItemTextDesc;

  public final TextView listItemTextTitle;

  public final TextView listItemTextValue;

  public ListItemSingleDescTextBinding(ConstraintLayout rootView,
      TextView listItemTextDesc, TextView listItemTextTitle,
      TextView listItemTextValue) {
    this.rootView = rootView;
    this.listItemTextDesc = listItemTextDesc;
    this.listItemTextTitle = listItemTextTitle;
    this.listItemTextValue = listItemTextValue;
  }

  public static ListItemSingleDescTextBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_single_desc_text, null, false);
    return bind(root);
  }

  public static ListItemSingleDescTextBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in the order description, title, value. If both the description and the value
      // were missing, only the description is reported, because the first null breaks out.
      id = R.id.listItemTextDesc;
      TextView listItemTextDesc = ViewBindings.findChildViewById(rootView, id);
      if (listItemTextDesc == null) {
        break missingId;
      }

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

      // The root cast happens last. A layout whose root is not a ConstraintLayout passes every
      // lookup and then throws ClassCastException.
      return new ListItemSingleDescTextBinding((ConstraintLayout) rootView, listItemTextDesc,
          listItemTextTitle, listItemTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
