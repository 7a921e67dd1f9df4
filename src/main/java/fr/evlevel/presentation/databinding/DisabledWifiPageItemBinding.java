/*
 * Binds one page item card of the disabled Wi-Fi screen and exposes its image. bind requires a
 * child with the image ID and then casts the root to MaterialCardView. inflate creates the item
 * detached and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

/**
 * A view binding for a page item of the disabled Wi-Fi screen.
 */
public final class DisabledWifiPageItemBinding {

    /**
     * The page image.
     */
    public final ImageView image;

    public DisabledWifiPageItemBinding(ImageView image) {
        this.image = image;
    }

    public static DisabledWifiPageItemBinding bind(final View root) {
        final ImageView image = ViewBindings.findChildViewById(root, R.id.image);
        if (image == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.image)));
        }
        // A root that is not a MaterialCardView fails here with ClassCastException, and only after
        // the image lookup has succeeded.
        final MaterialCardView rootView = (MaterialCardView) root;

        return new DisabledWifiPageItemBinding(image);
    }

    public static DisabledWifiPageItemBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.disabled_wifi_page_item, null, false));
    }

}
