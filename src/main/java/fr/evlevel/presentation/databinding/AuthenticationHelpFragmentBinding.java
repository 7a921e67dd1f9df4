/*
 * Gives typed access to the authentication help screen's image, message and button. bind checks
 * the button first, then the image, then the message, and builds the binding only when all three
 * are found.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class AuthenticationHelpFragmentBinding {
    public final MaterialButton authHelpButton;

    public final ImageView authHelpImage;

    public final TextView authHelpMessage;

    /**
     * Parameter order is image, message, button, which differs from both the field order and the
     * lookup order; positional callers must follow this order.
     */
    public AuthenticationHelpFragmentBinding(ImageView authHelpImage, TextView authHelpMessage, MaterialButton authHelpButton) {
        this.authHelpButton = authHelpButton;
        this.authHelpImage = authHelpImage;
        this.authHelpMessage = authHelpMessage;
    }

    public static AuthenticationHelpFragmentBinding bind(View view) {
        int i = R.id.auth_help_button;
        MaterialButton authHelpButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.auth_help_button);
        if (authHelpButton != null) {
            i = R.id.auth_help_image;
            ImageView authHelpImage = (ImageView) ViewBindings.findChildViewById(view, R.id.auth_help_image);
            if (authHelpImage != null) {
                i = R.id.auth_help_message;
                TextView authHelpMessage = (TextView) ViewBindings.findChildViewById(view, R.id.auth_help_message);
                if (authHelpMessage != null) {
                    // The root must be the layout's ConstraintLayout
                    ConstraintLayout rootView = (ConstraintLayout) view;
                    // Arguments follow the constructor's order, not the order in which the views
                    // were found.
                    return new AuthenticationHelpFragmentBinding(authHelpImage, authHelpMessage, authHelpButton);
                }
            }
        }
        // i names the id whose lookup returned null, so the message points at that view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the help layout detached from any parent and binds its root.
     */
    public static AuthenticationHelpFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.authentication_help_fragment, null, false));
    }
}
