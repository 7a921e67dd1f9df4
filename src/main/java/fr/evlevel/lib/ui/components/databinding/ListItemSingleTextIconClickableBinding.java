/*
 * Binds the clickable list row that has a navigate icon next to its title and value. inflate
 * builds the row without a parent. bind looks up the icon, the title and the value in that order,
 * throwing with the first missing view's name. The root is checked as a ConstraintLayout but not
 * stored.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_single_text_icon_clickable}.</p>
 */
public final class ListItemSingleTextIconClickableBinding {
  /**
   * Declared as TextView, so bind expects a TextView under this ID and throws ClassCastException
   * if the layout uses another class.
   */
  public final TextView listItemNavigateIcon;

  public final TextView listItemTextTitle;

  public final TextView listItemTextValue;

  public ListItemSingleTextIconClickableBinding(TextView listItemNavigateIcon,
      TextView listItemTextTitle, TextView listItemTextValue) {
    this.listItemNavigateIcon = listItemNavigateIcon;
    this.listItemTextTitle = listItemTextTitle;
    this.listItemTextValue = listItemTextValue;
  }

  public static ListItemSingleTextIconClickableBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_single_text_icon_clickable, null, false);
    return bind(root);
  }

  public static ListItemSingleTextIconClickableBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listItemNavigateIcon;
      TextView listItemNavigateIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemNavigateIcon == null) {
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

      // The cast checks the root type after all three lookups. No field keeps the root, so callers
      // of inflate have no getter for it from this binding.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new ListItemSingleTextIconClickableBinding(listItemNavigateIcon, listItemTextTitle,
          listItemTextValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
