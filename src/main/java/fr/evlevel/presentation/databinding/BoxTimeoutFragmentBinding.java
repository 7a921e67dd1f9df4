/*
 * Binds the box timeout screen and keeps its awake, quit and support controls. bind requires five
 * children, including a description and a title that it checks for but does not store. The layout
 * must therefore keep all five IDs, even though callers see only three fields. A missing child or
 * a root that is not a ConstraintLayout makes bind throw; inflate just passes a parentless
 * inflated tree to it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class BoxTimeoutFragmentBinding {
    @NonNull
    public final TextView awakeButton;
    @NonNull
    public final MaterialButton quitButton;
    @NonNull
    public final MaterialButton supportButton;

    public BoxTimeoutFragmentBinding(@NonNull TextView awakeButton, @NonNull MaterialButton quitButton, @NonNull MaterialButton supportButton) {
        this.awakeButton = awakeButton;
        this.quitButton = quitButton;
        this.supportButton = supportButton;
    }

    @NonNull
    public static BoxTimeoutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.box_timeout_fragment, null, false));
    }

    @NonNull
    public static BoxTimeoutFragmentBinding bind(@NonNull View rootView) {
        // Check order is awake, description, quit, support, title. id tracks the current check so
        // the exception names it.
        int id = R.id.awakeButton;
        TextView awakeButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.awakeButton);
        if (awakeButton != null) {
            // The description only has to exist; its local is dropped once the check passes.
            id = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description != null) {
                id = R.id.quitButton;
                MaterialButton quitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.quitButton);
                if (quitButton != null) {
                    id = R.id.supportButton;
                    MaterialButton supportButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.supportButton);
                    if (supportButton != null) {
                        // Like the description, the title is verified and then discarded.
                        id = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            // The root is expected to be a ConstraintLayout
                            ConstraintLayout root = (ConstraintLayout) rootView;
                            return new BoxTimeoutFragmentBinding(awakeButton, quitButton, supportButton);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
