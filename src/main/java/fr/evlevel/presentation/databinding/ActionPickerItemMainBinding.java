/*
 * View binding for a main action picker entry: a toggle image button and its label, looked up
 * under a LinearLayout root. bind checks the image first and then the text, and it fails on the
 * first missing view with a message naming its id.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.ToggleImageButton;
import fr.evlevel.presentation.R;

public final class ActionPickerItemMainBinding {

    public final ToggleImageButton actionMainItemImage;
    public final TextView actionMainItemText;

    /**
     * The text comes before the image here, the reverse of the field order, so call sites must
     * follow the parameter order.
     */
    public ActionPickerItemMainBinding(TextView actionMainItemText, ToggleImageButton actionMainItemImage) {
        this.actionMainItemImage = actionMainItemImage;
        this.actionMainItemText = actionMainItemText;
    }

    public static ActionPickerItemMainBinding bind(View rootView) {
        // The image is looked up first, so when both views are missing the exception names
        // actionMainItemImage.
        int id = R.id.actionMainItemImage;
        ToggleImageButton actionMainItemImage = ViewBindings.findChildViewById(rootView, id);
        if (actionMainItemImage != null) {
            id = R.id.actionMainItemText;
            TextView actionMainItemText = ViewBindings.findChildViewById(rootView, id);
            if (actionMainItemText != null) {
                // An unused cast that still makes bind throw ClassCastException if the root is not
                // a LinearLayout.
                LinearLayout root = (LinearLayout) rootView;
                return new ActionPickerItemMainBinding(actionMainItemText, actionMainItemImage);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionPickerItemMainBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.action_picker_item_main, null, false));
    }
}
