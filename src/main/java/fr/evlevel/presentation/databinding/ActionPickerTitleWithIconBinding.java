/*
 * View binding for the header that shows an icon, a subtitle and a title under a ConstraintLayout
 * root. bind looks them up in that order and stops at the first one missing, naming it in a
 * NullPointerException. ActionPickerBottomSheetBinding calls bind on its included title-with-icon
 * view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.ShapeableTargetImageView;

import fr.evlevel.presentation.R;

public final class ActionPickerTitleWithIconBinding {

    public final ShapeableTargetImageView actionPickerIcon;

    public final TextView actionPickerSubtitle;
    public final TextView actionPickerTitle;
    public final ConstraintLayout rootView;

    public ActionPickerTitleWithIconBinding(ConstraintLayout rootView, ShapeableTargetImageView actionPickerIcon, TextView actionPickerSubtitle, TextView actionPickerTitle) {
        this.rootView = rootView;
        this.actionPickerIcon = actionPickerIcon;
        this.actionPickerSubtitle = actionPickerSubtitle;
        this.actionPickerTitle = actionPickerTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActionPickerTitleWithIconBinding bind(View rootView) {
        int id = R.id.action_picker_icon;
        ShapeableTargetImageView actionPickerIcon = ViewBindings.findChildViewById(rootView, id);
        if (actionPickerIcon != null) {
            id = R.id.action_picker_subtitle;
            TextView actionPickerSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (actionPickerSubtitle != null) {
                // The lookup searches only under this binding's root, so it resolves to the title
                // TextView inside this header.
                id = R.id.action_picker_title;
                TextView actionPickerTitle = ViewBindings.findChildViewById(rootView, id);
                if (actionPickerTitle != null) {
                    // The root is cast only after all three children are found, so a root that is
                    // not a ConstraintLayout fails with ClassCastException at this step.
                    return new ActionPickerTitleWithIconBinding((ConstraintLayout) rootView, actionPickerIcon, actionPickerSubtitle, actionPickerTitle);
                }
            }
        }
        // The id holds the last one tried, for example action_picker_subtitle when the icon exists
        // but the subtitle does not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ActionPickerTitleWithIconBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.action_picker_title_with_icon, null, false));
    }
}
