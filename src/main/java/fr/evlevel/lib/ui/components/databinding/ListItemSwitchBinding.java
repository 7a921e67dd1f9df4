/*
 * Binds a list row holding a switch, a progress bar and a title text under a ConstraintLayout
 * root. inflate creates the row without a parent. bind looks up the switch, the progress bar, a
 * description text and the title, in that order, throwing with the first missing view's resource
 * name. The constructor receives the root and three of those views, and getRoot returns the row.
 */
package fr.evlevel.lib.ui.components.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#list_item_switch}.</p>
 */
public final class ListItemSwitchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public final MaterialSwitch listItemSwitch;

  /**
   * Stored beside the switch. Both must be present in the layout for bind to succeed.
   */
  public final ProgressBar listItemSwitchProgress;

  public final TextView listItemTextTitle;

  public ListItemSwitchBinding(ConstraintLayout rootView,
      MaterialSwitch listItemSwitch, ProgressBar listItemSwitchProgress,
      TextView listItemTextTitle) {
    this.rootView = rootView;
    this.listItemSwitch = listItemSwitch;
    this.listItemSwitchProgress = listItemSwitchProgress;
    this.listItemTextTitle = listItemTextTitle;
  }

  public static ListItemSwitchBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.list_item_switch, null, false);
    return bind(root);
  }

  public static ListItemSwitchBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.listItemSwitch;
      MaterialSwitch listItemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (listItemSwitch == null) {
        break missingId;
      }

      id = R.id.listItemSwitchProgress;
      ProgressBar listItemSwitchProgress = ViewBindings.findChildViewById(rootView, id);
      if (listItemSwitchProgress == null) {
        break missingId;
      }

      // The cast sits between lookups. A wrong root type raises ClassCastException only if the
      // switch and progress bar were already found; otherwise the missing-view error comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // bind requires the description text but does not pass it to the constructor, so the binding
      // has no field for it. A row without it throws here, naming listItemTextDesc.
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

      return new ListItemSwitchBinding(root, listItemSwitch,
          listItemSwitchProgress, listItemTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
