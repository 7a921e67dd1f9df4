/*
 * Binds the tab layout, whose root must be a TextView; inflate creates that view without a parent
 * and passes it to bind for the check.
 */
package fr.evlevel.lib.ui.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class TabBinding {

    @NonNull
    public static TabBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.tab, null, false);
        return bind(root);
    }

    @NonNull
    public static TabBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type makes this cast throw ClassCastException.
        TextView root = (TextView) rootView;
        return new TabBinding();
    }
}
