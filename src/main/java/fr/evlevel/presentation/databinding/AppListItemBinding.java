/*
 * Gives typed access to an app list row: a button, a description, an icon and a name, looked up by
 * id in that order. The first id that cannot be found aborts bind with an exception naming it, and
 * inflate parses the layout and passes its root straight to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class AppListItemBinding {
    public final DynamicStyleButton appButton;

    public final TextView appDescription;

    public final ShapeableImageView appIcon;

    public final TextView appName;

    public AppListItemBinding(DynamicStyleButton appButton, TextView appDescription, ShapeableImageView appIcon, TextView appName) {
        this.appButton = appButton;
        this.appDescription = appDescription;
        this.appIcon = appIcon;
        this.appName = appName;
    }

    /**
     * Each lookup is a direct findChildViewById on this root, and each cast assumes the view under
     * that id has the declared class; a view of another class throws ClassCastException rather
     * than the missing-view error.
     */
    public static AppListItemBinding bind(View view) {
        int i = R.id.app_button;
        DynamicStyleButton appButton = (DynamicStyleButton) ViewBindings.findChildViewById(view, R.id.app_button);
        if (appButton != null) {
            i = R.id.app_description;
            TextView appDescription = (TextView) ViewBindings.findChildViewById(view, R.id.app_description);
            if (appDescription != null) {
                i = R.id.app_icon;
                ShapeableImageView appIcon = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.app_icon);
                if (appIcon != null) {
                    i = R.id.app_name;
                    TextView appName = (TextView) ViewBindings.findChildViewById(view, R.id.app_name);
                    if (appName != null) {
                        // The root must be the layout's ConstraintLayout
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        return new AppListItemBinding(appButton, appDescription, appIcon, appName);
                    }
                }
            }
        }
        // e.g. if app_icon is absent, i was set to R.id.app_icon just before its lookup, so the
        // message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and no attachment, then binds the resulting root.
     */
    public static AppListItemBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.app_list_item, null, false));
    }
}
