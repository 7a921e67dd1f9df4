/*
 * Binds a layout whose root is itself the application list, so bind does no child lookups and only
 * checks and casts the root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.evlevel.network.R;

/**
 * Binding pour le fragment de la liste des applications.
 */
public final class RemoteControlAppsFragmentBinding {
    /* La liste des applications */
    @NonNull
    public final RecyclerView list;
    public RemoteControlAppsFragmentBinding(@NonNull RecyclerView list) {
        this.list = list;
    }

    @NonNull
    public static RemoteControlAppsFragmentBinding bind(@NonNull View rootView) {
        // A cast of null would succeed, so this check is what rejects a null root; the message is
        // just rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself must be a RecyclerView; any other class throws ClassCastException.
        RecyclerView list = (RecyclerView) rootView;

        return new RemoteControlAppsFragmentBinding(list);
    }

    @NonNull
    public static RemoteControlAppsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.remote_control_apps_fragment, null, false));
    }
}
