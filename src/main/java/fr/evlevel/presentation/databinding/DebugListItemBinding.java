/*
 * Binds one debug list row: a ConstraintLayout root holding a title, a description and a drop-down
 * spinner. bind finds the description, spinner and title in that order and throws with the
 * resource name of the first one missing, so nothing is built from a partial row. Otherwise it
 * casts the root and fills the fixed fields. inflate makes the row with no parent and sends its
 * root to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class DebugListItemBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView debugDesc;

    @NonNull
    public final Spinner debugDropDown;

    @NonNull
    public final MaterialTextView debugTitle;

    public DebugListItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialTextView debugDesc, @NonNull Spinner debugDropDown,
            @NonNull MaterialTextView debugTitle) {
        this.rootView = rootView;
        this.debugDesc = debugDesc;
        this.debugDropDown = debugDropDown;
        this.debugTitle = debugTitle;
    }

    @NonNull
    public static DebugListItemBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // With debugDropDown and debugTitle both absent, the error names debugDropDown, the second
        // of the three lookups.
        missingId: {
            id = R.id.debugDesc;
            MaterialTextView debugDesc = ViewBindings.findChildViewById(rootView, id);
            if (debugDesc == null) {
                break missingId;
            }

            id = R.id.debugDropDown;
            Spinner debugDropDown = ViewBindings.findChildViewById(rootView, id);
            if (debugDropDown == null) {
                break missingId;
            }

            id = R.id.debugTitle;
            MaterialTextView debugTitle = ViewBindings.findChildViewById(rootView, id);
            if (debugTitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other type throws ClassCastException, but
            // only after all three children were found.
            return new DebugListItemBinding((ConstraintLayout) rootView, debugDesc, debugDropDown,
                    debugTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DebugListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // The row is created detached, and its XML layout_ attributes are dropped because no
        // parent is given.
        View root = inflater.inflate(R.layout.debug_list_item, null, false);
        return bind(root);
    }
}
