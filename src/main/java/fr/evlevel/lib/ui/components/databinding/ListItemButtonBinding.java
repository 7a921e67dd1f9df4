/*
 * Binds the single-button list item. inflate creates the layout, and bind finds the button under
 * the FrameLayout root, throwing with the button's resource name if it is absent.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_button}.</p>
 */
public final class ListItemButtonBinding {
  private final FrameLayout rootView;

  public final DynamicStyleButton listItemButton;

  /**
   * Private, so instances come only from inflate or bind, which never pass a null button.
   */
  private ListItemButtonBinding(FrameLayout rootView, DynamicStyleButton listItemButton) {
    this.rootView = rootView;
    this.listItemButton = listItemButton;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ListItemButtonBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_button, null, false);
    return bind(root);
  }

  public static ListItemButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listItemButton;
      DynamicStyleButton listItemButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemButton == null) {
        break missingId;
      }

      // The cast happens after the lookup, so a root of another type throws ClassCastException
      // only once the button has been found.
      FrameLayout root = (FrameLayout) rootView;
      return new ListItemButtonBinding(root, listItemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
