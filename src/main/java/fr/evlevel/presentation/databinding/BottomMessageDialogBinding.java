/*
 * Holds typed references to the views of the bottom message dialog layout, so callers don't need
 * to look them up again. inflate builds the view tree without a parent and passes it to bind. bind
 * looks up each required child in a fixed order and either builds the binding or throws, naming
 * the first view that is absent. The rootView field keeps the root, cast to FrameLayout, so
 * callers can attach the whole dialog content or hand it to a dialog.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class BottomMessageDialogBinding {
    @NonNull
    public final DynamicStyleButton inAppMessageButton;
    @NonNull
    public final MaterialTextView inAppMessageDesc;
    @NonNull
    public final LottieAnimationView inAppMessageImage;
    @NonNull
    public final MaterialTextView inAppMessageTitle;
    @NonNull
    public final ImageView inappMessageClose;
    /**
     * Root of the inflated tree. bind casts whatever view it receives to FrameLayout, so any other
     * root type fails with ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final DynamicStyleButton secondaryButton;

    public BottomMessageDialogBinding(@NonNull FrameLayout rootView, @NonNull DynamicStyleButton inAppMessageButton, @NonNull MaterialTextView inAppMessageDesc, @NonNull LottieAnimationView inAppMessageImage, @NonNull MaterialTextView inAppMessageTitle, @NonNull ImageView inappMessageClose, @NonNull DynamicStyleButton secondaryButton) {
        this.rootView = rootView;
        this.inAppMessageButton = inAppMessageButton;
        this.inAppMessageDesc = inAppMessageDesc;
        this.inAppMessageImage = inAppMessageImage;
        this.inAppMessageTitle = inAppMessageTitle;
        this.inappMessageClose = inappMessageClose;
        this.secondaryButton = secondaryButton;
    }

    @NonNull
    public static BottomMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToRoot false gives a detached root whose layout params are not
        // resolved against any container. The caller must add binding.rootView to a window or
        // parent itself.
        return bind(inflater.inflate(R.layout.bottom_message_dialog, null, false));
    }

    @NonNull
    public static BottomMessageDialogBinding bind(@NonNull View rootView) {
        // id always holds the ID of the view being looked up, so when a lookup returns null the
        // exception below names exactly that view. Each nested step overwrites id just before its
        // own search.
        int id = R.id.content;
        // The content container must be present but is not kept in the binding
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content);
        if (content != null) {
            id = R.id.inAppMessageButton;
            DynamicStyleButton inAppMessageButton = (DynamicStyleButton) ViewBindings.findChildViewById(rootView, R.id.inAppMessageButton);
            if (inAppMessageButton != null) {
                id = R.id.inAppMessageDesc;
                MaterialTextView inAppMessageDesc = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.inAppMessageDesc);
                if (inAppMessageDesc != null) {
                    id = R.id.inAppMessageImage;
                    LottieAnimationView inAppMessageImage = (LottieAnimationView) ViewBindings.findChildViewById(rootView, R.id.inAppMessageImage);
                    if (inAppMessageImage != null) {
                        id = R.id.inAppMessageTitle;
                        MaterialTextView inAppMessageTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.inAppMessageTitle);
                        if (inAppMessageTitle != null) {
                            id = R.id.inappMessageClose;
                            ImageView inappMessageClose = (ImageView) ViewBindings.findChildViewById(rootView, R.id.inappMessageClose);
                            if (inappMessageClose != null) {
                                id = R.id.secondaryButton;
                                DynamicStyleButton secondaryButton = (DynamicStyleButton) ViewBindings.findChildViewById(rootView, R.id.secondaryButton);
                                if (secondaryButton != null) {
                                    // The FrameLayout cast runs only after all seven lookups
                                    // succeed. A wrong root type therefore shows up as
                                    // ClassCastException, not as the missing-view exception.
                                    return new BottomMessageDialogBinding((FrameLayout) rootView, inAppMessageButton, inAppMessageDesc, inAppMessageImage, inAppMessageTitle, inappMessageClose, secondaryButton);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if inappMessageClose is absent,
        // id still holds R.id.inappMessageClose, and getResourceName turns it into its full
        // package:id/inappMessageClose name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
