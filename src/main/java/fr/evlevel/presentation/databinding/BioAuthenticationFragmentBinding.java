/*
 * Gives typed access to the bio-authentication screen: two nested bindings, for pin dots and a pin
 * keyboard, plus a message text. bind also requires an image that no field keeps, and looks up a
 * barrier and a guideline whose absence does not stop binding. Each nested binding is created as
 * soon as its view is found, before the later lookups run.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class BioAuthenticationFragmentBinding {
    /**
     * Built by PinDotsBinding.bind on the view found under bio_auth_dots.
     */
    public final PinDotsBinding bioAuthDots;

    public final PinKeyboardBinding bioAuthKeyboard;

    public final TextView bioAuthMessage;

    public BioAuthenticationFragmentBinding(PinDotsBinding bioAuthDots, PinKeyboardBinding bioAuthKeyboard, TextView bioAuthMessage) {
        this.bioAuthDots = bioAuthDots;
        this.bioAuthKeyboard = bioAuthKeyboard;
        this.bioAuthMessage = bioAuthMessage;
    }

    public static BioAuthenticationFragmentBinding bind(View view) {
        // The barrier is optional in this layout
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.bio_auth_barrier);
        int i = R.id.bio_auth_dots;
        View dotsView = ViewBindings.findChildViewById(view, R.id.bio_auth_dots);
        if (dotsView != null) {
            PinDotsBinding bioAuthDots = PinDotsBinding.bind(dotsView);
            // The guideline is optional in this layout
            Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.bio_auth_guideline);
            i = R.id.bio_auth_image;
            // The image is required even though no field keeps it; if it is absent the message
            // names bio_auth_image.
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.bio_auth_image)) != null) {
                i = R.id.bio_auth_keyboard;
                View keyboardView = ViewBindings.findChildViewById(view, R.id.bio_auth_keyboard);
                if (keyboardView != null) {
                    // The nested bind runs before the message lookup, so anything it raises comes
                    // ahead of that check.
                    PinKeyboardBinding bioAuthKeyboard = PinKeyboardBinding.bind(keyboardView);
                    i = R.id.bio_auth_message;
                    TextView bioAuthMessage = (TextView) ViewBindings.findChildViewById(view, R.id.bio_auth_message);
                    if (bioAuthMessage != null) {
                        // The root must be the layout's ConstraintLayout
                        ConstraintLayout rootView = (ConstraintLayout) view;
                        return new BioAuthenticationFragmentBinding(bioAuthDots, bioAuthKeyboard, bioAuthMessage);
                    }
                }
            }
        }
        // e.g. if the keyboard view is absent, i holds R.id.bio_auth_keyboard and that resource
        // name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the layout detached from any parent and binds its root.
     */
    public static BioAuthenticationFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bio_authentication_fragment, null, false));
    }
}
