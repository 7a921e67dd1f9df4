/*
 * Binds the repeater move screen. It requires an image, a description, a title and a moved button,
 * fetches an optional guideline, and needs a ConstraintLayout root. Only the moved button is
 * exposed. inflate hands a new root to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class SetupRepeaterMoveBinding {
  @NonNull
  public final MaterialButton setupRepeaterMovedButton;

  /**
   * Stores the button as given, with no null check.
   */
  public SetupRepeaterMoveBinding(@NonNull MaterialButton setupRepeaterMovedButton) {
    this.setupRepeaterMovedButton = setupRepeaterMovedButton;
  }

  @NonNull
  public static SetupRepeaterMoveBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the detached root of the inflated layout is returned.
    return bind(inflater.inflate(R.layout.setup_repeater_move, null, false));
  }

  @NonNull
  public static SetupRepeaterMoveBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // Each id assignment precedes its check, so a break leaves id naming the first absent view.
    missingId: {
      // The image and the description are required but are not kept.
      id = R.id.setupRepeaterImage;
      ImageView setupRepeaterImage = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterImage == null) {
        break missingId;
      }

      id = R.id.setup_repeater_move_desc;
      TextView setupRepeaterMoveDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterMoveDesc == null) {
        break missingId;
      }

      // Not a required view: no null check.
      Guideline setupRepeaterMoveMiddle =
          ViewBindings.findChildViewById(rootView, R.id.setup_repeater_move_middle);

      id = R.id.setup_repeater_move_title;
      TextView setupRepeaterMoveTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterMoveTitle == null) {
        break missingId;
      }

      // The moved button is checked last, so it is reported only when all earlier views exist.
      id = R.id.setupRepeaterMovedButton;
      MaterialButton setupRepeaterMovedButton = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterMovedButton == null) {
        break missingId;
      }

      // The root type is verified only after every required child is found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SetupRepeaterMoveBinding(setupRepeaterMovedButton);
    }
    // Example: with the title absent, the message names R.id.setup_repeater_move_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
