/*
 * Wraps the section divider layout, which has no child views to look up. bind therefore only
 * rejects a null root and stores the view unchanged.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_section_divider}.</p>
 */
public final class ListItemSectionDividerBinding implements ViewBinding {
  /**
   * Typed as plain View, so bind accepts any root class without a cast.
   */
  public final View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  public ListItemSectionDividerBinding(View rootView) {
    this.rootView = rootView;
  }

  public static ListItemSectionDividerBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_section_divider, null, false);
    return bind(root);
  }

  public static ListItemSectionDividerBinding bind(View rootView) {
    // Without this check a null root would be stored and only fail later when used.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ListItemSectionDividerBinding(rootView);
  }
}
