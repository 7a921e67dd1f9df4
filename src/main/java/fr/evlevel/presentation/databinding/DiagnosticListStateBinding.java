/*
 * Checks that an inflated diagnostic list state layout has its guideline child, and returns a
 * binding that holds no views. inflate creates the layout with no parent and passes it to bind.
 * bind casts the root to ConstraintLayout and throws NullPointerException naming the guideline
 * resource when that child is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

/** A view binding for the diagnostic list state layout. */
public final class DiagnosticListStateBinding {

    public static DiagnosticListStateBinding bind(final View root) {
        final ConstraintLayout rootView = (ConstraintLayout) root;
        final Guideline guideline = ViewBindings.findChildViewById(root, R.id.diagnostic_state_guideline);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.diagnostic_state_guideline)));
        }
        return new DiagnosticListStateBinding();
    }

    /**
     * A null parent with attachToRoot false means the inflated tree is not attached to any
     * hierarchy when bind receives it.
     */
    public static DiagnosticListStateBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.diagnostic_list_state, null, false));
    }

}
