/*
 * Binds the list_item_button layout, a FrameLayout root holding a DynamicStyleButton, to typed
 * fields. inflate builds the view tree with no parent and passes it to bind. bind looks up the
 * button and throws if the layout does not contain it.
 */
package fr.evlevel.lib.ui.base.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class ListItemButtonBinding implements ViewBinding {
  public final FrameLayout rootView;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  public final DynamicStyleButton listItemButton;

  public ListItemButtonBinding(FrameLayout rootView, DynamicStyleButton listItemButton) {
    this.rootView = rootView;
    this.listItemButton = listItemButton;
  }

  public static ListItemButtonBinding inflate(LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent, and
    // the caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.list_item_button, null, false));
  }

  public static ListItemButtonBinding bind(View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to a single error path that reports the id
    // of the view that was not found.
    missingId: {
      id = R.id.listItemButton;
      DynamicStyleButton listItemButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout.
      return new ListItemButtonBinding((FrameLayout) rootView, listItemButton);
    }
    // getResourceName turns the numeric id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
