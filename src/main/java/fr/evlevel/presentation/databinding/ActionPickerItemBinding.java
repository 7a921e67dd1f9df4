/*
 * View binding for one action picker list item. bind finds the icon and then the name under the
 * given root and returns them in a holder. If either view is absent, it throws a
 * NullPointerException that names the first missing id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.presentation.R;

public final class ActionPickerItemBinding {

    public final ImageView actionListItemIcon;

    public final TextView actionListItemName;

    public ActionPickerItemBinding(ImageView actionListItemIcon, TextView actionListItemName) {
        this.actionListItemIcon = actionListItemIcon;
        this.actionListItemName = actionListItemName;
    }

    public static ActionPickerItemBinding bind(View rootView) {
        // id is updated before each lookup, so the exception message names the view that was
        // absent.
        int id = R.id.action_list_item_icon;
        ImageView actionListItemIcon = ViewBindings.findChildViewById(rootView, id);
        if (actionListItemIcon != null) {
            id = R.id.action_list_item_name;
            TextView actionListItemName = ViewBindings.findChildViewById(rootView, id);
            if (actionListItemName != null) {
                // The cast result is unused, but the cast still throws ClassCastException when the
                // root is not a LinearLayout, so the layout root has to stay one.
                LinearLayout root = (LinearLayout) rootView;
                return new ActionPickerItemBinding(actionListItemIcon, actionListItemName);
            }
        }
        // For example, if only the name view is missing, id still holds action_list_item_name and
        // the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionPickerItemBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.action_picker_item, null, false));
    }
}
