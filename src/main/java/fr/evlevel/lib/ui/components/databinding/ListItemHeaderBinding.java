/*
 * Binds the list header layout, keeping its image and message views. inflate creates the layout
 * without a parent. bind finds both children in order, fails on the first missing one with its
 * resource name, and only then checks the root type.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_header}.</p>
 */
public final class ListItemHeaderBinding {
  public final ImageView listItemHeaderImage;

  public final TextView listItemHeaderMessage;

  public ListItemHeaderBinding(ImageView listItemHeaderImage, TextView listItemHeaderMessage) {
    this.listItemHeaderImage = listItemHeaderImage;
    this.listItemHeaderMessage = listItemHeaderMessage;
  }

  public static ListItemHeaderBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_header, null, false);
    return bind(root);
  }

  public static ListItemHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The image is looked up first, so if both views are absent only listItemHeaderImage is
      // reported.
      id = R.id.listItemHeaderImage;
      ImageView listItemHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemHeaderImage == null) {
        break missingId;
      }

      id = R.id.listItemHeaderMessage;
      TextView listItemHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (listItemHeaderMessage == null) {
        break missingId;
      }

      // The cast only checks that the root is a LinearLayout. The binding does not store it, so
      // callers who need the root must keep the inflated view themselves.
      LinearLayout root = (LinearLayout) rootView;
      return new ListItemHeaderBinding(listItemHeaderImage, listItemHeaderMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
