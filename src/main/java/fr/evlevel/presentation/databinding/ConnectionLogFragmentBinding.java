/*
 * Binds the connection log screen, whose root view is the RecyclerView itself, so bind does no
 * child lookup.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.evlevel.network.R;

public final class ConnectionLogFragmentBinding {
    @NonNull
    public final RecyclerView list;

    public ConnectionLogFragmentBinding(@NonNull RecyclerView list) {
        this.list = list;
    }

    @NonNull
    public static ConnectionLogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.connection_log_fragment, null, false));
    }

    @NonNull
    public static ConnectionLogFragmentBinding bind(@NonNull View rootView) {
        // The null check turns a null rootView into a NullPointerException with the message
        // rootView. Any root that is not a RecyclerView fails the cast with ClassCastException.
        if (rootView != null) {
            RecyclerView list = (RecyclerView) rootView;
            return new ConnectionLogFragmentBinding(list);
        }
        throw new NullPointerException("rootView");
    }
}
