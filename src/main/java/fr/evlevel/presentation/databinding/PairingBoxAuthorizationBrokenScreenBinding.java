/*
 * Binds the broken-authorization screen: an animation, a button, a title and a description under a
 * ConstraintLayout root. bind finds the children in the order animation_view, button, description,
 * title and throws a NullPointerException naming the first absent ID. Only after all four are
 * found does it check the root type. All four children are kept in fields.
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

public final class PairingBoxAuthorizationBrokenScreenBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView title;

  /**
   * The constructor takes description and title first and the animation and button last, which
   * differs from the field order. Positional callers must follow this signature.
   */
  public PairingBoxAuthorizationBrokenScreenBinding(
      @NonNull TextView description, @NonNull TextView title,
      @NonNull LottieAnimationView animationView, @NonNull MaterialButton button) {
    this.animationView = animationView;
    this.button = button;
    this.description = description;
    this.title = title;
  }

  @NonNull
  public static PairingBoxAuthorizationBrokenScreenBinding inflate(
      @NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_authorization_broken_screen, null, false));
  }

  @NonNull
  public static PairingBoxAuthorizationBrokenScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The first lookup. If this view is absent, no other ID is checked.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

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

      // The cast is not stored. It makes a root other than a ConstraintLayout fail with
      // ClassCastException after all four lookups succeed.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The arguments follow the constructor's order, not the lookup order.
      return new PairingBoxAuthorizationBrokenScreenBinding(description, title, animationView,
          button);
    }
    // For example, if the layout has the animation but no button, id equals R.id.button here and
    // the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
