/*
 * Inflates the diagnostic processing layout with no parent and wraps it in a binding that stores
 * no views.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Objects;

import fr.evlevel.network.R;

public final class DiagnosticProcessingFragmentBinding {

    public static DiagnosticProcessingFragmentBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.diagnostic_processing_fragment, null, false));
    }

    /**
     * A null view throws NullPointerException with the message rootView before the cast. A root
     * that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static DiagnosticProcessingFragmentBinding bind(final View view) {
        Objects.requireNonNull(view, "rootView");
        final LinearLayout rootView = (LinearLayout) view;

        return new DiagnosticProcessingFragmentBinding();
    }

}
