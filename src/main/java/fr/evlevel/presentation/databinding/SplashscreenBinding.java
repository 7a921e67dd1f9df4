/*
 * Binds the splash screen layout, whose root must be a FrameLayout; inflate creates the view
 * without a parent and bind checks it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class SplashscreenBinding {

    @NonNull
    public static SplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.splashscreen, null, false);
        return bind(root);
    }

    @NonNull
    public static SplashscreenBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Any other root type makes this cast throw ClassCastException.
        FrameLayout root = (FrameLayout) rootView;
        return new SplashscreenBinding();
    }
}
