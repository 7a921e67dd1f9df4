/*
 * Binds the diagnostic sublist layout, whose root is a NestedScrollView, and exposes only its list
 * view. bind first casts the root, then requires the list, a divider view and a title text. It
 * throws NullPointerException with the resource name of the first one missing. inflate builds the
 * layout detached and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

/**
 * A view binding for the diagnostic sublist screen.
 */
public final class DiagnosticSublistFragmentBinding {

    /**
     * The list of diagnostics.
     */
    public final OverScrollingRecyclerView diagnosticList;

    public DiagnosticSublistFragmentBinding(OverScrollingRecyclerView diagnosticList) {
        this.diagnosticList = diagnosticList;
    }

    /**
     * The cast comes first here, so a root of another type fails with ClassCastException before
     * any child lookup.
     */
    public static DiagnosticSublistFragmentBinding bind(final View root) {
        final NestedScrollView rootView = (NestedScrollView) root;
        final OverScrollingRecyclerView diagnosticList = ViewBindings.findChildViewById(root, R.id.diagnosticList);
        if (diagnosticList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.diagnosticList)));
        }
        // The divider is fetched as a plain View, so a view of any class carrying this ID passes
        // the check.
        final View diagnosticListDivider = ViewBindings.findChildViewById(root, R.id.diagnostic_list_divider);
        if (diagnosticListDivider == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.diagnostic_list_divider)));
        }
        // The title must exist, but only the list is handed to the constructor.
        final TextView diagnosticListTitle = ViewBindings.findChildViewById(root, R.id.diagnosticListTitle);
        if (diagnosticListTitle == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.diagnosticListTitle)));
        }

        return new DiagnosticSublistFragmentBinding(diagnosticList);
    }

    public static DiagnosticSublistFragmentBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.diagnostic_sublist_fragment, null, false));
    }

}
