/*
 * Binds one entry of the application list. bind requires a card and an image below a FrameLayout
 * root and stores only those two views; the root is not kept, and inflate produces a detached
 * view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

/**
 * Binding pour un item de la liste des applications.
 */
public final class RemoteControlAppItemBinding {
    @NonNull
    public final MaterialCardView card;

    @NonNull
    public final ImageView image;
    public RemoteControlAppItemBinding(@NonNull MaterialCardView card, @NonNull ImageView image) {
        this.card = card;
        this.image = image;
    }

    @NonNull
    @SuppressWarnings("AppBindGetResourceId")
    public static RemoteControlAppItemBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so the failure message names the first absent view,
        // checking card before image.
        int id;
        id = R.id.card;
        MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
        if (card != null) {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                // The root view must be a FrameLayout
                FrameLayout frameLayout = (FrameLayout) rootView;
                // The FrameLayout cast just above runs before construction, so a root of another
                // type throws ClassCastException even though the binding holds only the card and
                // the image.
                return new RemoteControlAppItemBinding(card, image);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RemoteControlAppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.remote_control_app_item, null, false));
    }
}
