/*
 * Gives typed access to the Lottie animation, description and title of the
 * pairing_box_reset_password_fragment layout. inflate creates the views and hands the root to
 * bind. bind looks up the three children in order and builds the binding only when all are
 * present; otherwise it reports the first missing ID in a NullPointerException.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.evlevel.network.R;

public final class PairingBoxResetPasswordFragmentBinding {
  public final LottieAnimationView animationView;

  public final TextView description;

  public final TextView title;

  public PairingBoxResetPasswordFragmentBinding(LottieAnimationView animationView,
      TextView description, TextView title) {
    this.animationView = animationView;
    this.description = description;
    this.title = title;
  }

  public static PairingBoxResetPasswordFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The animation view is looked up before the root cast, so a missing animation is reported
      // even when the root is of another type.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The cast sits after the first lookup. For a root that is not a ConstraintLayout but has an
      // animation_view child, this line throws ClassCastException.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three looked-up views are exposed, so no child is checked for presence only.
      return new PairingBoxResetPasswordFragmentBinding(animationView, description, title);
    }
    // Example: with description present but title absent, id is R.id.title here, and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root is inflated without a parent and is not attached, so root layout parameters that need
   * a parent are not created.
   */
  public static PairingBoxResetPasswordFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_reset_password_fragment, null, false));
  }
}
