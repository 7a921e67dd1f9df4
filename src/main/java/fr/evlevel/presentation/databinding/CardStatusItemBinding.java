/*
 * Wraps a card status item whose root is itself the only view, so the binding has no fields and
 * only confirms the root type.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class CardStatusItemBinding {
    @NonNull
    public static CardStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.card_status_item, null, false));
    }

    @NonNull
    public static CardStatusItemBinding bind(@NonNull View rootView) {
        // A null rootView, despite the NonNull annotation, ends in a NullPointerException whose
        // message is just rootView.
        if (rootView != null) {
            // The root is expected to be a MaterialTextView
            MaterialTextView root = (MaterialTextView) rootView;
            return new CardStatusItemBinding();
        }
        throw new NullPointerException("rootView");
    }
}
