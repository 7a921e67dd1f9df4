/*
 * Wraps the list_item_button layout so callers get its DynamicStyleButton directly: inflate builds
 * the view tree and passes it to bind, which finds the button by ID and keeps it in the single
 * field.
 */
package fr.evlevel.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class ListItemButtonBinding {
  @NonNull
  public final DynamicStyleButton listItemButton;

  public ListItemButtonBinding(@NonNull DynamicStyleButton listItemButton) {
    this.listItemButton = listItemButton;
  }

  @NonNull
  public static ListItemButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's own root, detached, for bind to
    // inspect.
    return bind(inflater.inflate(R.layout.list_item_button, null, false));
  }

  @NonNull
  public static ListItemButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listItemButton;
      DynamicStyleButton listItemButton = ViewBindings.findChildViewById(rootView, id);
      if (listItemButton == null) {
        break missingId;
      }

      // The layout root is expected to be a FrameLayout.
      FrameLayout root = (FrameLayout) rootView;
      return new ListItemButtonBinding(listItemButton);
    }
    // Turns the numeric ID into its resource name so the exception message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
