/*
 * Builds a typed holder for the repeater install start screen, by inflating its layout or by
 * binding an existing root. bind requires five children and fetches one optional guideline between
 * the last two checks. It keeps two texts and the authorize button. The root must be a
 * ConstraintLayout.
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

public final class SetupRepeaterInstallStartupFragmentBinding {
  @NonNull
  public final TextView equipmentRepeaterInstallOk;

  @NonNull
  public final MaterialButton setupRepeaterStartupAuthorize;

  @NonNull
  public final TextView setupRepeaterStartupDesc;

  /**
   * The parameters run install-ok, description, authorize, which differs from the field order.
   * Both texts are TextView, so swapping the first two arguments would still compile.
   */
  public SetupRepeaterInstallStartupFragmentBinding(@NonNull TextView equipmentRepeaterInstallOk,
      @NonNull TextView setupRepeaterStartupDesc,
      @NonNull MaterialButton setupRepeaterStartupAuthorize) {
    this.equipmentRepeaterInstallOk = equipmentRepeaterInstallOk;
    this.setupRepeaterStartupAuthorize = setupRepeaterStartupAuthorize;
    this.setupRepeaterStartupDesc = setupRepeaterStartupDesc;
  }

  @NonNull
  public static SetupRepeaterInstallStartupFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and attachToRoot false return the unattached layout root.
    return bind(inflater.inflate(R.layout.setup_repeater_install_startup_fragment, null, false));
  }

  @NonNull
  public static SetupRepeaterInstallStartupFragmentBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // The exception after this block names whatever id was assigned last before the break.
    missingId: {
      // The image is required but not kept.
      id = R.id.equipmentRepeaterImage;
      ImageView equipmentRepeaterImage = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRepeaterImage == null) {
        break missingId;
      }

      id = R.id.equipmentRepeaterInstallOk;
      TextView equipmentRepeaterInstallOk = ViewBindings.findChildViewById(rootView, id);
      if (equipmentRepeaterInstallOk == null) {
        break missingId;
      }

      id = R.id.setupRepeaterStartupAuthorize;
      MaterialButton setupRepeaterStartupAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterStartupAuthorize == null) {
        break missingId;
      }

      id = R.id.setupRepeaterStartupDesc;
      TextView setupRepeaterStartupDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterStartupDesc == null) {
        break missingId;
      }

      // Not a required view: no null check.
      Guideline setupRepeaterStartupMiddle =
          ViewBindings.findChildViewById(rootView, R.id.setup_repeater_startup_middle);

      // The title must exist but is dropped from the binding.
      id = R.id.setup_repeater_startup_title;
      TextView setupRepeaterStartupTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterStartupTitle == null) {
        break missingId;
      }

      // ClassCastException here is possible only after all five required children have been found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SetupRepeaterInstallStartupFragmentBinding(equipmentRepeaterInstallOk,
          setupRepeaterStartupDesc, setupRepeaterStartupAuthorize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
