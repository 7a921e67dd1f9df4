/*
 * Binds the PIN authentication screen, pairing two nested bindings for an included dots row and
 * keypad with a message text. bind walks the IDs in order. The barrier and guideline are fetched
 * without a null check, so the layout may omit them, while the dots, image, keyboard and message
 * are required. Each included container is found first and then handed to its own binding's bind.
 * That nested binding is therefore created before later IDs are checked.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class BioAuthenticationFragmentBinding {
    @NonNull
    public final PinDotsBinding bioAuthDots;

    @NonNull
    public final PinKeyboardBinding bioAuthKeyboard;

    @NonNull
    public final TextView bioAuthMessage;

    public BioAuthenticationFragmentBinding(
            @NonNull PinDotsBinding bioAuthDots,
            @NonNull PinKeyboardBinding bioAuthKeyboard,
            @NonNull TextView bioAuthMessage) {
        this.bioAuthDots = bioAuthDots;
        this.bioAuthKeyboard = bioAuthKeyboard;
        this.bioAuthMessage = bioAuthMessage;
    }

    @NonNull
    public static BioAuthenticationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bio_authentication_fragment, null, false));
    }

    @NonNull
    public static BioAuthenticationFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // No null check: a missing barrier leaves the local null, and id is overwritten by the
            // next assignment, so the barrier can never be named in the error message.
            id = R.id.bio_auth_barrier;
            Barrier bioAuthBarrier = ViewBindings.findChildViewById(rootView, id);

            id = R.id.bio_auth_dots;
            View bioAuthDots = ViewBindings.findChildViewById(rootView, id);
            if (bioAuthDots == null) {
                break missingId;
            }
            // Reached only once the dots container exists, so the nested bind always receives a
            // non-null view.
            PinDotsBinding bindingBioAuthDots = PinDotsBinding.bind(bioAuthDots);

            id = R.id.bio_auth_guideline;
            Guideline bioAuthGuideline = ViewBindings.findChildViewById(rootView, id);

            // Required even though the binding does not keep the image.
            id = R.id.bio_auth_image;
            ImageView bioAuthImage = ViewBindings.findChildViewById(rootView, id);
            if (bioAuthImage == null) {
                break missingId;
            }

            id = R.id.bio_auth_keyboard;
            View bioAuthKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (bioAuthKeyboard == null) {
                break missingId;
            }
            // Same pattern as the dots: the keyboard container is null-checked first, then bound
            // as a nested PinKeyboardBinding.
            PinKeyboardBinding bindingBioAuthKeyboard = PinKeyboardBinding.bind(bioAuthKeyboard);

            id = R.id.bio_auth_message;
            TextView bioAuthMessage = ViewBindings.findChildViewById(rootView, id);
            if (bioAuthMessage == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout root = (ConstraintLayout) rootView;
            return new BioAuthenticationFragmentBinding(
                    bindingBioAuthDots, bindingBioAuthKeyboard, bioAuthMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
