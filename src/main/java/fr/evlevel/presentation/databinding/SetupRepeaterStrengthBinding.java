/*
 * Binds the repeater signal-strength layout, exposing the keep and move buttons, the strength
 * image, and the description and title texts as final fields. bind looks up each id among the
 * root's children in a fixed order and stops at the first one that is absent, reporting its
 * resource name in a NullPointerException. Only after all five required views are found does it
 * check the root's type and build the binding. inflate creates the view tree with no parent and
 * delegates to bind, so both entry points apply the same checks.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class SetupRepeaterStrengthBinding {
  public final MaterialButton setupRepeaterKeepButton;

  public final MaterialButton setupRepeaterMoveButton;

  public final ImageView setupRepeaterSignalStrengthImg;

  public final TextView setupRepeaterStrengthDesc;

  public final TextView setupRepeaterStrengthTitle;

  public SetupRepeaterStrengthBinding(MaterialButton setupRepeaterKeepButton,
      MaterialButton setupRepeaterMoveButton, ImageView setupRepeaterSignalStrengthImg,
      TextView setupRepeaterStrengthDesc, TextView setupRepeaterStrengthTitle) {
    this.setupRepeaterKeepButton = setupRepeaterKeepButton;
    this.setupRepeaterMoveButton = setupRepeaterMoveButton;
    this.setupRepeaterSignalStrengthImg = setupRepeaterSignalStrengthImg;
    this.setupRepeaterStrengthDesc = setupRepeaterStrengthDesc;
    this.setupRepeaterStrengthTitle = setupRepeaterStrengthTitle;
  }

  public static SetupRepeaterStrengthBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks here with `id` still set to the id that failed. The guideline
    // lookup does not assign `id`, so the guideline can never be the one reported.
    missingId: {
      id = R.id.setupRepeaterKeepButton;
      MaterialButton setupRepeaterKeepButton = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterKeepButton == null) {
        break missingId;
      }

      id = R.id.setupRepeaterMoveButton;
      MaterialButton setupRepeaterMoveButton = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterMoveButton == null) {
        break missingId;
      }

      // Optional view: no null check
      Guideline setupRepeaterSignalStrengthGuideline = ViewBindings.findChildViewById(rootView,
          R.id.setup_repeater_signal_strength_guideline);

      id = R.id.setupRepeaterSignalStrengthImg;
      ImageView setupRepeaterSignalStrengthImg = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterSignalStrengthImg == null) {
        break missingId;
      }

      id = R.id.setupRepeaterStrengthDesc;
      TextView setupRepeaterStrengthDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterStrengthDesc == null) {
        break missingId;
      }

      id = R.id.setupRepeaterStrengthTitle;
      TextView setupRepeaterStrengthTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterStrengthTitle == null) {
        break missingId;
      }

      // The cast comes last here, so a layout lacking a required view reports the missing id
      // before a wrong root type could raise ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments follow the constructor's order: keep, move, image, description, title. The two
      // buttons share a type, as do the two texts, so swapping either pair would still compile but
      // bind the wrong view.
      return new SetupRepeaterStrengthBinding(setupRepeaterKeepButton, setupRepeaterMoveButton,
          setupRepeaterSignalStrengthImg, setupRepeaterStrengthDesc, setupRepeaterStrengthTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SetupRepeaterStrengthBinding inflate(LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the layout's root unattached, and the caller
    // must add it to a hierarchy itself.
    return bind(inflater.inflate(R.layout.setup_repeater_strength, null, false));
  }
}
