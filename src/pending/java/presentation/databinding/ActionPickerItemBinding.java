/*
 * Binds one action picker list row, an icon and a name under a LinearLayout root. bind finds both
 * children by id and returns them as final fields, or throws a NullPointerException naming the
 * first missing one.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

/**
 * A viewbinding for the layout action_picker_item (/res/layout/action_picker_item.xml).
 */
@SuppressWarnings("all")
public final class ActionPickerItemBinding {
  @NonNull
  public final ImageView actionListItemIcon;

  @NonNull
  public final TextView actionListItemName;

  public ActionPickerItemBinding(@NonNull ImageView actionListItemIcon,
      @NonNull TextView actionListItemName) {
    this.actionListItemIcon = actionListItemIcon;
    this.actionListItemName = actionListItemName;
  }

  @NonNull
  public static ActionPickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.action_picker_item, null, false));
  }

  @NonNull
  public static ActionPickerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_list_item_icon;
      // The icon is looked up before the name, so if both are missing the error names the icon.
      ImageView actionListItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionListItemIcon == null) {
        break missingId;
      }

      id = R.id.action_list_item_name;
      TextView actionListItemName = ViewBindings.findChildViewById(rootView, id);
      if (actionListItemName == null) {
        break missingId;
      }

      // The root must be a LinearLayout.
      LinearLayout rootLinearLayout = (LinearLayout) rootView;
      // The binding holds only the two children and keeps no reference to the root view.
      return new ActionPickerItemBinding(actionListItemIcon, actionListItemName);
    }
    // id is the resource whose lookup failed, turned into a readable name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
