/*
 * View binding for the remote activity layout, which exposes no views. bind rejects only a null
 * root, and inflate delegates to it without a parent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import fr.evlevel.presentation.R;

public final class ActivityRemoteBinding {
    public static ActivityRemoteBinding bind(View rootView) {
        if (rootView != null) {
            return new ActivityRemoteBinding();
        }
        throw new NullPointerException("rootView");
    }

    public static ActivityRemoteBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_remote, null, false));
    }
}
