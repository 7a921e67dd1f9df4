/*
 * Binds the box list screen, a scrolling list plus an add button under a NestedScrollView root.
 * bind finds the list, then the button, and returns both or throws naming the first one absent.
 * inflate inflates the layout unattached and delegates to bind.
 */
package presentation.databinding;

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

    public BoxListFragmentBinding(
            @NonNull OverScrollingRecyclerView boxList,
            @NonNull MaterialButton boxListAddButton) {
        this.boxList = boxList;
        this.boxListAddButton = boxListAddButton;
    }

    @NonNull
    public static BoxListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.box_list_fragment, null, false));
    }

    @NonNull
    public static BoxListFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.boxList;
            OverScrollingRecyclerView boxList = ViewBindings.findChildViewById(rootView, id);
            if (boxList == null) {
                break missingId;
            }

            id = R.id.boxListAddButton;
            MaterialButton boxListAddButton = ViewBindings.findChildViewById(rootView, id);
            if (boxListAddButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a NestedScrollView, even when both
            // children were found.
            NestedScrollView root = (NestedScrollView) rootView;
            return new BoxListFragmentBinding(boxList, boxListAddButton);
        }
        // Reached only via break, when id holds the ID of the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
