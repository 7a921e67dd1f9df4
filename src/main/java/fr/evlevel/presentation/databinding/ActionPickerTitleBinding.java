/*
 * View binding for a title layout whose root is itself the title TextView, so rootView and
 * actionPickerTitle always refer to the same object.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import fr.evlevel.presentation.R;

public final class ActionPickerTitleBinding {
    
    public final TextView actionPickerTitle;
    public final TextView rootView;

    public ActionPickerTitleBinding(TextView rootView, TextView actionPickerTitle) {
        this.rootView = rootView;
        this.actionPickerTitle = actionPickerTitle;
    }

    public TextView getRoot() {
        return rootView;
    }

    public static ActionPickerTitleBinding bind(View rootView) {
        // No child lookup is needed. Only a null root is rejected, and a root that is not a
        // TextView fails the cast.
        if (rootView != null) {
            TextView titleView = (TextView) rootView;
            return new ActionPickerTitleBinding(titleView, titleView);
        }
        throw new NullPointerException("rootView");
    }

    public static ActionPickerTitleBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.action_picker_title, null, false));
    }
}
