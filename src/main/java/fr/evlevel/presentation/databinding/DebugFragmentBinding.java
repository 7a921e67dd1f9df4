/*
 * Binds a layout whose root view is itself the OverScrollingRecyclerView: bind casts the root and
 * stores it as the only field, and inflate builds the layout with no parent and passes its root to
 * bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class DebugFragmentBinding {
    @NonNull
    public final OverScrollingRecyclerView debugItemList;

    public DebugFragmentBinding(@NonNull OverScrollingRecyclerView debugItemList) {
        this.debugItemList = debugItemList;
    }

    @NonNull
    public static DebugFragmentBinding bind(@NonNull View rootView) {
        // No child lookup is needed, so the only checks are this null test and the cast, which
        // throws ClassCastException for any other root type.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        OverScrollingRecyclerView debugItemList = (OverScrollingRecyclerView) rootView;

        return new DebugFragmentBinding(debugItemList);
    }

    @NonNull
    public static DebugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.debug_fragment, null, false);
        return bind(root);
    }
}
