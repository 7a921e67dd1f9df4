/*
 * Binds the repeater advice page layout and exposes its description text, header text and Lottie
 * animation view as final fields. bind looks each child up by ID and fails on the first one that
 * is absent.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.evlevel.network.R;

public final class RepeaterAdvicePageBinding {
    @NonNull
    public final TextView repeaterAdviceDescription;

    @NonNull
    public final TextView repeaterAdviceHeader;

    @NonNull
    public final LottieAnimationView repeaterAdviceImage;

    public RepeaterAdvicePageBinding(
            @NonNull TextView repeaterAdviceDescription, @NonNull TextView repeaterAdviceHeader,
            @NonNull LottieAnimationView repeaterAdviceImage) {
        this.repeaterAdviceDescription = repeaterAdviceDescription;
        this.repeaterAdviceHeader = repeaterAdviceHeader;
        this.repeaterAdviceImage = repeaterAdviceImage;
    }

    @NonNull
    public static RepeaterAdvicePageBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's XML layout params are not resolved against any container.
        View root = inflater.inflate(R.layout.repeater_advice_page, null, false);
        return bind(root);
    }

    @NonNull
    public static RepeaterAdvicePageBinding bind(@NonNull View rootView) {
        // Children are looked up in a fixed order, and id is reassigned before each lookup, so it
        // always names the view being searched for.
        int id = R.id.repeaterAdviceDescription;
        TextView repeaterAdviceDescription = ViewBindings.findChildViewById(rootView, id);
        if (repeaterAdviceDescription != null) {
            id = R.id.repeaterAdviceHeader;
            TextView repeaterAdviceHeader = ViewBindings.findChildViewById(rootView, id);
            if (repeaterAdviceHeader != null) {
                id = R.id.repeaterAdviceImage;
                LottieAnimationView repeaterAdviceImage = ViewBindings.findChildViewById(rootView, id);
                if (repeaterAdviceImage != null) {
                    // The root must be a ConstraintLayout or this cast throws ClassCastException;
                    // the cast runs only after all three children were found.
                    ConstraintLayout root = (ConstraintLayout) rootView;
                    return new RepeaterAdvicePageBinding(repeaterAdviceDescription, repeaterAdviceHeader, repeaterAdviceImage);
                }
            }
        }
        // If description and header exist but the animation view does not, id is
        // R.id.repeaterAdviceImage here and the message ends with that view's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
