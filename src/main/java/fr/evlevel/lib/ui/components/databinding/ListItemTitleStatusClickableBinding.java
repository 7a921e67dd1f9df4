/*
 * Binds the views of the list_item_title_status_clickable layout. inflate builds the layout with
 * no parent and passes its root to bind, which looks up five child views by id and stops at the
 * first one that is absent. The returned object keeps only the description text view. The icon,
 * navigation icon, title and value lookups serve only as presence checks that bind needs to
 * succeed.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class ListItemTitleStatusClickableBinding {
  @NonNull
  public final TextView listItemTextDesc;

  public ListItemTitleStatusClickableBinding(@NonNull TextView listItemTextDesc) {
    this.listItemTextDesc = listItemTextDesc;
  }

  @NonNull
  public static ListItemTitleStatusClickableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back detached, so the caller must
    // add it to a hierarchy. The root's layout_* attributes are not turned into LayoutParams here.
    View root = inflater.inflate(R.layout.list_item_title_status_clickable, null, false);
    return bind(root);
  }

  @NonNull
  public static ListItemTitleStatusClickableBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before testing the result, so a break carries the id of the
    // first missing view to the throw below. When several views are absent, only the earliest in
    // this order is reported.
    missingId: {
      id = R.id.listItemIcon;
      ImageView listItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.listItemNavigateIcon;
      TextView listItemNavigateIcon = ViewBindings.findChildViewById(rootView, id);
      if (listItemNavigateIcon == null) {
        break missingId;
      }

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

      // This cast throws ClassCastException when the layout root is not a ConstraintLayout, even
      // after every child was found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      return new ListItemTitleStatusClickableBinding(listItemTextDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/listItemTitle, for a readable message. No partial binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
