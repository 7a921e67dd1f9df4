/*
 * Binds the repeater advice layout by checking that its root holds the embedded advice page and
 * the end button, and names the first missing view in the error.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class RepeaterAdviceBinding {

    @NonNull
    public static RepeaterAdviceBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.repeater_advice, null, false);
        return bind(root);
    }

    @NonNull
    public static RepeaterAdviceBinding bind(@NonNull View rootView) {
        int id = R.id.repeater_advice_content;
        View repeaterAdviceContent = ViewBindings.findChildViewById(rootView, id);
        if (repeaterAdviceContent != null) {
            // Binding the page here makes its three children required too, so a page lacking one
            // of them throws from this call.
            RepeaterAdvicePageBinding.bind(repeaterAdviceContent);
            id = R.id.repeater_advice_end;
            MaterialButton close = ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                ConstraintLayout root = (ConstraintLayout) rootView;
                return new RepeaterAdviceBinding();
            }
        }
        // id still holds the lookup that failed: if the page was found but the button was not, it
        // is R.id.repeater_advice_end.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
