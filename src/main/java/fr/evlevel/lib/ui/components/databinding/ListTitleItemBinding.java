/*
 * Wraps the list_title_item layout, whose root is itself the single TextView, so rootView and
 * listTitleItemText refer to the same view.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class ListTitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public final TextView listTitleItemText;

  public ListTitleItemBinding(@NonNull TextView rootView, @NonNull TextView listTitleItemText) {
    this.rootView = rootView;
    this.listTitleItemText = listTitleItemText;
  }

  @NonNull
  public static ListTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_title_item, null, false);
    return bind(root);
  }

  @NonNull
  public static ListTitleItemBinding bind(@NonNull View rootView) {
    // This explicit guard is needed because bind does no child lookup that would fail first, and a
    // cast of null would pass silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup happens here. The root must be a TextView or this cast throws
    // ClassCastException, and the same object then fills both fields.
    TextView listTitleItemText = (TextView) rootView;

    return new ListTitleItemBinding((TextView) rootView, listTitleItemText);
  }
}
