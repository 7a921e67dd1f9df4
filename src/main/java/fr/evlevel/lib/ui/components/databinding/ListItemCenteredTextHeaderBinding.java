/*
 * Binds a layout whose root view is itself the header text, so no child lookup is done. bind
 * rejects a null root, casts it to TextView and stores it in both fields.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_centered_text_header}.</p>
 */
public final class ListItemCenteredTextHeaderBinding implements ViewBinding {
  public final TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * The same object as rootView, because the header text is the layout's root rather than a child.
   */
  public final TextView listItemCenteredTextHeader;

  public ListItemCenteredTextHeaderBinding(TextView rootView,
      TextView listItemCenteredTextHeader) {
    this.rootView = rootView;
    this.listItemCenteredTextHeader = listItemCenteredTextHeader;
  }

  public static ListItemCenteredTextHeaderBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_centered_text_header, null, false);
    return bind(root);
  }

  public static ListItemCenteredTextHeaderBinding bind(View rootView) {
    // An explicit check is needed here because no child lookup would fail first. A null root
    // throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView listItemCenteredTextHeader = (TextView) rootView;

    return new ListItemCenteredTextHeaderBinding((TextView) rootView, listItemCenteredTextHeader);
  }
}
