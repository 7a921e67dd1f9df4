/*
 * Binds a confirmation screen made of an image and two buttons whose ids mark them as visible and
 * not visible. inflate creates the tree without a parent and passes it to bind. bind checks five
 * ids in order, keeps three of them as fields, and requires the description and title texts only
 * to be present.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class WifiHelpConfirmBoxScreenFragmentBinding {
    @NonNull
    public final ImageView boxScreenConfirmationImage;
    /**
     * Both buttons share the Button type and are passed to the constructor by position. Swapping
     * those two arguments would swap which button callers treat as the visible one.
     */
    @NonNull
    public final Button boxScreenConfirmationNotVisibleButton;
    @NonNull
    public final Button boxScreenConfirmationVisibleButton;

    public WifiHelpConfirmBoxScreenFragmentBinding(@NonNull ImageView boxScreenConfirmationImage, @NonNull Button boxScreenConfirmationNotVisibleButton, @NonNull Button boxScreenConfirmationVisibleButton) {
        this.boxScreenConfirmationImage = boxScreenConfirmationImage;
        this.boxScreenConfirmationNotVisibleButton = boxScreenConfirmationNotVisibleButton;
        this.boxScreenConfirmationVisibleButton = boxScreenConfirmationVisibleButton;
    }

    @NonNull
    public static WifiHelpConfirmBoxScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.wifi_help_confirm_box_screen_fragment, null, false));
    }

    @NonNull
    public static WifiHelpConfirmBoxScreenFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: description, image, not-visible button, title, visible
        // button. The first one missing leaves its id in id and breaks out. For example, if the
        // title is missing, the three earlier views were found, the visible button is never
        // searched, and the exception names the title id.
        missingId: {
            id = R.id.box_screen_confirmation_desc;
            TextView boxScreenConfirmationDesc = ViewBindings.findChildViewById(rootView, id);
            if (boxScreenConfirmationDesc == null) {
                break missingId;
            }
            id = R.id.box_screen_confirmation_image;
            ImageView boxScreenConfirmationImage = ViewBindings.findChildViewById(rootView, id);
            if (boxScreenConfirmationImage == null) {
                break missingId;
            }
            id = R.id.box_screen_confirmation_not_visible_button;
            Button boxScreenConfirmationNotVisibleButton = ViewBindings.findChildViewById(rootView, id);
            if (boxScreenConfirmationNotVisibleButton == null) {
                break missingId;
            }
            id = R.id.box_screen_confirmation_title;
            TextView boxScreenConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
            if (boxScreenConfirmationTitle == null) {
                break missingId;
            }
            id = R.id.box_screen_confirmation_visible_button;
            Button boxScreenConfirmationVisibleButton = ViewBindings.findChildViewById(rootView, id);
            if (boxScreenConfirmationVisibleButton == null) {
                break missingId;
            }
            // Requires a ConstraintLayout root; any other root type throws ClassCastException
            // after all five children were found.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            return new WifiHelpConfirmBoxScreenFragmentBinding(boxScreenConfirmationImage, boxScreenConfirmationNotVisibleButton, boxScreenConfirmationVisibleButton);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
