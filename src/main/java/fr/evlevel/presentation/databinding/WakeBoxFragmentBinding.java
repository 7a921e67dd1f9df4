/*
 * Binds the wake box layout to a Lottie animation view, a loading button, title and description
 * texts, and an update warning card. inflate creates the tree with no parent and passes it to
 * bind. bind looks up all five views in a fixed order, stops at the first missing one, and then
 * requires a ConstraintLayout root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class WakeBoxFragmentBinding {
  public final LottieAnimationView animation;

  public final LoadingButton button;

  public final TextView description;

  public final TextView title;

  public final MaterialCardView updateWarning;

  /**
   * The constructor takes the views in the same order bind finds them. description and title are
   * both TextView, so swapping them at a call site would still compile.
   */
  public WakeBoxFragmentBinding(LottieAnimationView animation, LoadingButton button,
      TextView description, TextView title,
      MaterialCardView updateWarning) {
    this.animation = animation;
    this.button = button;
    this.description = description;
    this.title = title;
    this.updateWarning = updateWarning;
  }

  public static WakeBoxFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wake_box_fragment, null, false));
  }

  public static WakeBoxFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.animation;
      LottieAnimationView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.button;
      LoadingButton button = ViewBindings.findChildViewById(rootView, id);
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

      // updateWarning is checked last among the children. A layout without the card passes the
      // first four lookups and fails here, naming updateWarning.
      id = R.id.updateWarning;
      MaterialCardView updateWarning = ViewBindings.findChildViewById(rootView, id);
      if (updateWarning == null) {
        break missingId;
      }

      // The root type is verified only after all five children are found. Any other root type
      // throws ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new WakeBoxFragmentBinding(animation, button, description,
          title, updateWarning);
    }
    // Builds the message from the ID that failed; getResourceName resolves it against the root's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
