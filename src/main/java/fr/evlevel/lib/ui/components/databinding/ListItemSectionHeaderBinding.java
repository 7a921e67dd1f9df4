/*
 * Binds the section header layout: its title text and a ToggleImageButton. inflate creates the
 * layout without a parent, and bind resolves both children in order. bind throws with the first
 * missing view's resource name, and casts the FrameLayout root as a type check without storing it.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_section_header}.</p>
 */
public final class ListItemSectionHeaderBinding {
  public final TextView listItemSectionHeaderTitle;

  /**
   * Typed as the project's ToggleImageButton. bind fails with ClassCastException if the layout
   * declares a different view class under this ID.
   */
  public final ToggleImageButton listItemSectionHeaderToggleVisibility;

  public ListItemSectionHeaderBinding(TextView listItemSectionHeaderTitle,
      ToggleImageButton listItemSectionHeaderToggleVisibility) {
    this.listItemSectionHeaderTitle = listItemSectionHeaderTitle;
    this.listItemSectionHeaderToggleVisibility = listItemSectionHeaderToggleVisibility;
  }

  public static ListItemSectionHeaderBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_section_header, null, false);
    return bind(root);
  }

  public static ListItemSectionHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The title is looked up before the toggle, so a layout missing both reports
      // listItemSectionHeaderTitle.
      id = R.id.listItemSectionHeaderTitle;
      TextView listItemSectionHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (listItemSectionHeaderTitle == null) {
        break missingId;
      }

      id = R.id.listItemSectionHeaderToggleVisibility;
      ToggleImageButton listItemSectionHeaderToggleVisibility = ViewBindings.findChildViewById(rootView, id);
      if (listItemSectionHeaderToggleVisibility == null) {
        break missingId;
      }

      // Reached only after both children are found. A root that is not a FrameLayout throws
      // ClassCastException here.
      FrameLayout root = (FrameLayout) rootView;
      return new ListItemSectionHeaderBinding(listItemSectionHeaderTitle,
          listItemSectionHeaderToggleVisibility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
