/*
 * Wraps a layout whose root is itself a single TextView: bind casts the given root and keeps it,
 * and inflate builds the layout without a parent and passes its root to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class ConnectionLogSectionHeaderBinding {
    @NonNull
    public final TextView rootView;

    public ConnectionLogSectionHeaderBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ConnectionLogSectionHeaderBinding bind(@NonNull View rootView) {
        // A null root is rejected here; a root that is not a TextView fails at the cast below
        // instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ConnectionLogSectionHeaderBinding((TextView) rootView);
    }

    @NonNull
    public static ConnectionLogSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.connection_log_section_header, null, false);
        return bind(root);
    }
}
