/*
 * Binds the countdown warning layout, keeping its ConstraintLayout root together with a Lottie
 * animation view and a text view. bind finds the animation first and the text second, and throws
 * with the name of the first one missing. getRoot returns the same root that bind received, so a
 * caller can attach it after inflate builds the layout without a parent.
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

public final class CountdownWarningBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView countDownImage;

    @NonNull
    public final TextView countDownText;

    public CountdownWarningBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView countDownImage, @NonNull TextView countDownText) {
        this.rootView = rootView;
        this.countDownImage = countDownImage;
        this.countDownText = countDownText;
    }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

    @NonNull
    public static CountdownWarningBinding bind(@NonNull View rootView) {
        // Each missing view leaves the block with its id for the error below.
        int id;
        // If both children are absent, countDownImage is reported, since it is looked up first.
        missingId: {
            id = R.id.countDownImage;
            LottieAnimationView countDownImage = ViewBindings.findChildViewById(rootView, id);
            if (countDownImage == null) {
                break missingId;
            }

            id = R.id.countDownText;
            TextView countDownText = ViewBindings.findChildViewById(rootView, id);
            if (countDownText == null) {
                break missingId;
            }

            // The root cast throws ClassCastException when the root is another view type, after
            // both lookups have passed.
            return new CountdownWarningBinding((ConstraintLayout) rootView, countDownImage,
                    countDownText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CountdownWarningBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.countdown_warning, null, false);
        return bind(root);
    }
}
