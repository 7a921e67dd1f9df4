/*
 * Binds the card status item, whose root is itself a MaterialTextView, and exposes no views, so
 * binding only confirms the root type.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class CardStatusItemBinding {
    @NonNull
    public static CardStatusItemBinding bind(@NonNull View rootView) {
        // A null root fails with a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root of any other type throws ClassCastException.
        MaterialTextView root = (MaterialTextView) rootView;

        return new CardStatusItemBinding();
    }

    @NonNull
    public static CardStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.card_status_item, null, false));
    }
}
