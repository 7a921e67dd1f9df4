/*
 * Gives a box list screen typed access to its list and its add button. inflate creates the layout
 * without a parent and passes it to bind. bind requires both views and a NestedScrollView root,
 * and throws otherwise. The root itself is not stored, so callers keep the view they passed in.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class BoxListFragmentBinding {
    @NonNull
    public final OverScrollingRecyclerView boxList;
    @NonNull
    public final MaterialButton boxListAddButton;

    public BoxListFragmentBinding(@NonNull OverScrollingRecyclerView boxList, @NonNull MaterialButton boxListAddButton) {
        this.boxList = boxList;
        this.boxListAddButton = boxListAddButton;
    }

    @NonNull
    public static BoxListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.box_list_fragment, null, false));
    }

    @NonNull
    public static BoxListFragmentBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so a null result reports the view that was being
        // sought when the method falls through to the throw.
        int id = R.id.boxList;
        OverScrollingRecyclerView boxList = (OverScrollingRecyclerView) ViewBindings.findChildViewById(rootView, R.id.boxList);
        if (boxList != null) {
            id = R.id.boxListAddButton;
            MaterialButton boxListAddButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.boxListAddButton);
            if (boxListAddButton != null) {
                // The root is expected to be a NestedScrollView
                NestedScrollView root = (NestedScrollView) rootView;
                // The cast above throws ClassCastException for any other root type. Its result is
                // discarded, so the binding carries only the two children.
                return new BoxListFragmentBinding(boxList, boxListAddButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
