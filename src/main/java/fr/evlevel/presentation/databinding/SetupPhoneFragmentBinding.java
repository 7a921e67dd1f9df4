/*
 * Wraps the phone setup screen's view tree in a typed holder, either by inflating its layout or by
 * binding an existing root. bind first fetches an optional guideline. It then requires a
 * description, a done button, an image and a title, in that order. Only the image and the done
 * button are kept as fields.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.network.R;

public final class SetupPhoneFragmentBinding {
  @NonNull
  public final MaterialButton equipmentPhoneDone;

  @NonNull
  public final ImageView equipmentPhoneImage;

  /**
   * The parameter order (image, then button) differs from the field declaration order, so callers
   * must pass the image first.
   */
  public SetupPhoneFragmentBinding(@NonNull ImageView equipmentPhoneImage,
      @NonNull MaterialButton equipmentPhoneDone) {
    this.equipmentPhoneDone = equipmentPhoneDone;
    this.equipmentPhoneImage = equipmentPhoneImage;
  }

  @NonNull
  public static SetupPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the detached layout root for bind.
    return bind(inflater.inflate(R.layout.setup_phone_fragment, null, false));
  }

  @NonNull
  public static SetupPhoneFragmentBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // Whichever id was assigned last before a break is the one the trailing exception names.
    missingId: {
      // Not a required view: no null check.
      Guideline equipmentAddPhoneGuideline =
          ViewBindings.findChildViewById(rootView, R.id.equipment_add_phone_guideline);

      // The description and the title are required for binding but are not kept in the result.
      id = R.id.equipment_phone_desc;
      MaterialTextView equipmentPhoneDesc = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhoneDesc == null) {
        break missingId;
      }

      id = R.id.equipmentPhoneDone;
      MaterialButton equipmentPhoneDone = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhoneDone == null) {
        break missingId;
      }

      id = R.id.equipmentPhoneImage;
      ImageView equipmentPhoneImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhoneImage == null) {
        break missingId;
      }

      id = R.id.equipment_phone_title;
      MaterialTextView equipmentPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (equipmentPhoneTitle == null) {
        break missingId;
      }

      // The cast comes last, so a root that is not a ConstraintLayout only throws
      // ClassCastException once every required child has been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SetupPhoneFragmentBinding(equipmentPhoneImage, equipmentPhoneDone);
    }
    // Example: with the title absent, id still holds R.id.equipment_phone_title, and that
    // resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
