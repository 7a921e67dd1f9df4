/*
 * Binds the biometric activation screen, whose root must be a LinearLayout. bind checks five views
 * in order: help image, later button, message, title and validate button. The binding keeps only
 * the two buttons, so the other three must exist without being exposed. inflate feeds a freshly
 * inflated, unattached tree into bind. A missing view ends in a NullPointerException naming it.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class BioAuthActivationFragmentBinding {
    /**
     * Typed as a plain TextView despite the button name, so only TextView and View methods are
     * reachable through this field.
     */
    @NonNull
    public final TextView bioAuthActivationLaterButton;

    @NonNull
    public final MaterialButton bioAuthActivationValidateButton;

    public BioAuthActivationFragmentBinding(
            @NonNull TextView bioAuthActivationLaterButton,
            @NonNull MaterialButton bioAuthActivationValidateButton) {
        this.bioAuthActivationLaterButton = bioAuthActivationLaterButton;
        this.bioAuthActivationValidateButton = bioAuthActivationValidateButton;
    }

    @NonNull
    public static BioAuthActivationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.bio_auth_activation_fragment, null, false));
    }

    @NonNull
    public static BioAuthActivationFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Looked up only to enforce presence: if this image is absent from the layout, bind
            // fails even though the binding never exposes it.
            id = R.id.auth_help_image;
            ImageView authHelpImage = ViewBindings.findChildViewById(rootView, id);
            if (authHelpImage == null) {
                break missingId;
            }

            id = R.id.bio_auth_activation_later_button;
            TextView bioAuthActivationLaterButton = ViewBindings.findChildViewById(rootView, id);
            if (bioAuthActivationLaterButton == null) {
                break missingId;
            }

            // The message and title below are required in the same way as the image, and are
            // likewise not kept.
            id = R.id.bio_auth_activation_message;
            TextView bioAuthActivationMessage = ViewBindings.findChildViewById(rootView, id);
            if (bioAuthActivationMessage == null) {
                break missingId;
            }

            id = R.id.bio_auth_activation_title;
            TextView bioAuthActivationTitle = ViewBindings.findChildViewById(rootView, id);
            if (bioAuthActivationTitle == null) {
                break missingId;
            }

            id = R.id.bio_auth_activation_validate_button;
            MaterialButton bioAuthActivationValidateButton = ViewBindings.findChildViewById(rootView, id);
            if (bioAuthActivationValidateButton == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            LinearLayout root = (LinearLayout) rootView;
            return new BioAuthActivationFragmentBinding(
                    bioAuthActivationLaterButton, bioAuthActivationValidateButton);
        }
        // Turns the numeric id into its full resource name in package:id/entry form, so a missing
        // title yields a message ending in id/bio_auth_activation_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
