/*
 * Binds the pin_dots layout, a LinearLayout with four dot views found by ID. Unlike the other
 * bindings shown, it keeps the root itself in a rootView field. PinCreationFragmentBinding calls
 * bind on its included pin_dots view.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class PinDotsBinding {
  /**
   * Holds the same view that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The four dot fields are plain Views, filled from pin_dot_1 through pin_dot_4 in bind.
   */
  @NonNull
  public final View pinDot1;

  @NonNull
  public final View pinDot2;

  @NonNull
  public final View pinDot3;

  @NonNull
  public final View pinDot4;

  public PinDotsBinding(@NonNull final LinearLayout rootView, @NonNull final View pinDot1,
      @NonNull final View pinDot2, @NonNull final View pinDot3, @NonNull final View pinDot4) {
    this.rootView = rootView;
    this.pinDot1 = pinDot1;
    this.pinDot2 = pinDot2;
    this.pinDot3 = pinDot3;
    this.pinDot4 = pinDot4;
  }

  @NonNull
  public static PinDotsBinding inflate(@NonNull final LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pin_dots, null, false));
  }

  @NonNull
  public static PinDotsBinding bind(@NonNull final View rootView) {
    // Breaks out with the ID of the first missing required view.
    int id;
    missingId: {
      id = R.id.pin_dot_1;
      final View pinDot1 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot1 == null) {
        break missingId;
      }

      id = R.id.pin_dot_2;
      final View pinDot2 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot2 == null) {
        break missingId;
      }

      id = R.id.pin_dot_3;
      final View pinDot3 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot3 == null) {
        break missingId;
      }

      id = R.id.pin_dot_4;
      final View pinDot4 = ViewBindings.findChildViewById(rootView, id);
      if (pinDot4 == null) {
        break missingId;
      }

      // The cast happens only after all four dots are found, so a root that is not a LinearLayout
      // then throws ClassCastException rather than the missing-view NullPointerException.
      return new PinDotsBinding((LinearLayout) rootView, pinDot1, pinDot2, pinDot3, pinDot4);
    }
    // If pin_dot_3 is absent, id was last set to R.id.pin_dot_3, so the message names it, and
    // pin_dot_4 is never searched.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
