/*
 * Builds a binding for the diagnostic start layout that exposes only the start button. inflate
 * creates the layout with no parent and hands it to bind. bind requires the button, the
 * description text and the image below the root, and requires the root to be a ConstraintLayout.
 * Any failed check throws before a binding object exists.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

/**
 * A view binding for the diagnostic start screen.
 */
public final class DiagnosticStartFragmentBinding {

    /**
     * The button that starts the diagnostic.
     */
    public final LoadingButton diagnosticStartButton;

    public DiagnosticStartFragmentBinding(final LoadingButton diagnosticStartButton) {
        this.diagnosticStartButton = diagnosticStartButton;
    }

    /**
     * Checks run in source order. A root missing the button fails with NullPointerException naming
     * diagnosticStartButton even when the root is also the wrong type. The ConstraintLayout cast
     * runs only after the button is found.
     */
    public static DiagnosticStartFragmentBinding bind(final View root) {
        final LoadingButton diagnosticStartButton = ViewBindings.findChildViewById(root, R.id.diagnosticStartButton);
        if (diagnosticStartButton == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.diagnosticStartButton)));
        }
        final ConstraintLayout rootView = (ConstraintLayout) root;
        // The description must exist, but it is not passed to the constructor.
        final TextView diagnosticStartDesc = ViewBindings.findChildViewById(root, R.id.diagnostic_start_desc);
        if (diagnosticStartDesc == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.diagnostic_start_desc)));
        }
        // The guideline is optional: it is looked up but not required.
        final Guideline diagnosticStartGuideline = ViewBindings.findChildViewById(root, R.id.diagnostic_start_guideline);
        // The image is required as well. A missing image throws only after the button, the cast
        // and the description have all passed.
        final ImageView diagnosticStartImage = ViewBindings.findChildViewById(root, R.id.diagnostic_start_image);
        if (diagnosticStartImage == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.diagnostic_start_image)));
        }

        // Only the button reaches the binding; the other views found above stay local to this
        // method.
        return new DiagnosticStartFragmentBinding(diagnosticStartButton);
    }

    public static DiagnosticStartFragmentBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.diagnostic_start_fragment, null, false));
    }

}
