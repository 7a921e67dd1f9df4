/*
 * Checks that a remote message layout root is present and is a ConstraintLayout, then returns a
 * binding with no fields; inflate creates the layout without a parent and passes its root to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import fr.evlevel.network.R;

public final class DebugRemoteMessageBinding {
    @NonNull
    public static DebugRemoteMessageBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        ConstraintLayout layout = (ConstraintLayout) rootView;
        return new DebugRemoteMessageBinding();
    }

    @NonNull
    public static DebugRemoteMessageBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.debug_remote_message, null, false);
        return bind(root);
    }
}
