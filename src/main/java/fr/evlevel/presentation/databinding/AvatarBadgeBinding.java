/*
 * Gives typed access to an avatar badge whose root is a MaterialCardView, kept as rootView
 * alongside an avatar image, a placeholder image and a text view. bind requires all three children
 * and casts the root only after finding them.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class AvatarBadgeBinding {
    /**
     * Root of the layout, taken from the view passed to bind and cast to MaterialCardView.
     */
    public final MaterialCardView rootView;

    public final ImageView phoneLogContactAvatar;

    public final ImageView phoneLogContactPlaceHolder;

    public final TextView phoneLogContactText;

    public AvatarBadgeBinding(MaterialCardView rootView, ImageView phoneLogContactAvatar, ImageView phoneLogContactPlaceHolder, TextView phoneLogContactText) {
        this.rootView = rootView;
        this.phoneLogContactAvatar = phoneLogContactAvatar;
        this.phoneLogContactPlaceHolder = phoneLogContactPlaceHolder;
        this.phoneLogContactText = phoneLogContactText;
    }

    public static AvatarBadgeBinding bind(View view) {
        int i = R.id.phoneLogContactAvatar;
        ImageView phoneLogContactAvatar = (ImageView) ViewBindings.findChildViewById(view, R.id.phoneLogContactAvatar);
        if (phoneLogContactAvatar != null) {
            i = R.id.phoneLogContactPlaceHolder;
            ImageView phoneLogContactPlaceHolder = (ImageView) ViewBindings.findChildViewById(view, R.id.phoneLogContactPlaceHolder);
            if (phoneLogContactPlaceHolder != null) {
                i = R.id.phoneLogContactText;
                TextView phoneLogContactText = (TextView) ViewBindings.findChildViewById(view, R.id.phoneLogContactText);
                if (phoneLogContactText != null) {
                    // The root is cast only after all three children are found, so a missing child
                    // reports its id before a root of the wrong type could raise
                    // ClassCastException.
                    return new AvatarBadgeBinding((MaterialCardView) view, phoneLogContactAvatar, phoneLogContactPlaceHolder, phoneLogContactText);
                }
            }
        }
        // e.g. if phoneLogContactText is absent, i holds R.id.phoneLogContactText and the message
        // names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates the badge layout with no parent and binds it.
     */
    public static AvatarBadgeBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.avatar_badge, null, false));
    }
}
