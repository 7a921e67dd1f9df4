/*
 * Gives typed access to the bio-auth activation screen. bind requires five ids, an image, a later
 * button, a message, a title and a validate button, but keeps only the two buttons, so the other
 * three are checked for presence alone. The first missing id aborts binding with an exception
 * naming it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class BioAuthActivationFragmentBinding {
    /**
     * Typed as TextView, so only TextView members are available through this field without a
     * further cast.
     */
    public final TextView bioAuthActivationLaterButton;

    public final MaterialButton bioAuthActivationValidateButton;

    public BioAuthActivationFragmentBinding(TextView bioAuthActivationLaterButton, MaterialButton bioAuthActivationValidateButton) {
        this.bioAuthActivationLaterButton = bioAuthActivationLaterButton;
        this.bioAuthActivationValidateButton = bioAuthActivationValidateButton;
    }

    public static BioAuthActivationFragmentBinding bind(View view) {
        // The first check uses R.id.auth_help_image, the same id constant the help layout's
        // binding looks up, since R.id values are shared across all layouts of the module.
        int i = R.id.auth_help_image;
        if (((ImageView) ViewBindings.findChildViewById(view, R.id.auth_help_image)) != null) {
            i = R.id.bio_auth_activation_later_button;
            TextView bioAuthActivationLaterButton = (TextView) ViewBindings.findChildViewById(view, R.id.bio_auth_activation_later_button);
            if (bioAuthActivationLaterButton != null) {
                i = R.id.bio_auth_activation_message;
                // Presence-only check; the cast to TextView means a view of another class under
                // this id throws ClassCastException.
                if (((TextView) ViewBindings.findChildViewById(view, R.id.bio_auth_activation_message)) != null) {
                    i = R.id.bio_auth_activation_title;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.bio_auth_activation_title)) != null) {
                        i = R.id.bio_auth_activation_validate_button;
                        MaterialButton bioAuthActivationValidateButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.bio_auth_activation_validate_button);
                        if (bioAuthActivationValidateButton != null) {
                            // The root must be the layout's LinearLayout
                            LinearLayout rootView = (LinearLayout) view;
                            return new BioAuthActivationFragmentBinding(bioAuthActivationLaterButton, bioAuthActivationValidateButton);
                        }
                    }
                }
            }
        }
        // e.g. if the title is missing, i was last set to R.id.bio_auth_activation_title and the
        // message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the activation layout with no parent and binds its root.
     */
    public static BioAuthActivationFragmentBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.bio_auth_activation_fragment, null, false));
    }
}
