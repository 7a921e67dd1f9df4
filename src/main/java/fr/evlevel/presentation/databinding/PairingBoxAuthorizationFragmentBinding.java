/*
 * Binds the pairing authorization screen: an animation, a description, a help button and a title,
 * all kept in fields. bind checks animation_view first, then the root type, then description, help
 * and title. A missing child throws a NullPointerException naming its ID, and a wrong root type
 * throws a ClassCastException.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PairingBoxAuthorizationFragmentBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton help;

  @NonNull
  public final TextView title;

  /**
   * The parameters run description, title, animation, help, unlike the field order, and the call
   * at the end of bind matches this order.
   */
  public PairingBoxAuthorizationFragmentBinding(@NonNull TextView description,
      @NonNull TextView title, @NonNull LottieAnimationView animationView,
      @NonNull MaterialButton help) {
    this.animationView = animationView;
    this.description = description;
    this.help = help;
    this.title = title;
  }

  @NonNull
  public static PairingBoxAuthorizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_authorization_fragment, null, false));
  }

  @NonNull
  public static PairingBoxAuthorizationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // The root type is checked between the first and second lookups. A layout missing
      // animation_view reports that ID. One that has the animation but a root other than a
      // ConstraintLayout fails with ClassCastException before description is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.help;
      MaterialButton help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views and the root cast succeeded.
      return new PairingBoxAuthorizationFragmentBinding(description, title, animationView, help);
    }
    // id holds whichever of the four IDs failed. For example, it holds R.id.help when the
    // animation and description exist but the help button does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
