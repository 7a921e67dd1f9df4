/*
 * Binds the successful repeater install screen. It checks that a continue button, a title, an
 * animation view and a signal-strength image are all present, and that the root is a
 * ConstraintLayout. Only the continue button is kept as a field. inflate feeds a new root into
 * bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class SetupRepeaterInstallOkBinding {
  @NonNull
  public final MaterialButton setupRepeaterInstallOkContinue;

  /**
   * Holds just the continue button; no null check is made on it.
   */
  public SetupRepeaterInstallOkBinding(@NonNull MaterialButton setupRepeaterInstallOkContinue) {
    this.setupRepeaterInstallOkContinue = setupRepeaterInstallOkContinue;
  }

  @NonNull
  public static SetupRepeaterInstallOkBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached because no parent is supplied.
    return bind(inflater.inflate(R.layout.setup_repeater_install_ok, null, false));
  }

  @NonNull
  public static SetupRepeaterInstallOkBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // The continue button is checked first, so a layout missing everything reports that button's
    // id.
    missingId: {
      id = R.id.setupRepeaterInstallOkContinue;
      MaterialButton setupRepeaterInstallOkContinue = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterInstallOkContinue == null) {
        break missingId;
      }

      // The title, the animation view and the image are required, yet none of them is stored.
      id = R.id.setup_repeater_install_ok_title;
      TextView setupRepeaterInstallOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterInstallOkTitle == null) {
        break missingId;
      }

      id = R.id.setupRepeaterOkTick;
      LottieAnimationView setupRepeaterOkTick = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterOkTick == null) {
        break missingId;
      }

      id = R.id.setupRepeaterSignalStrengthImg;
      ImageView setupRepeaterSignalStrengthImg = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterSignalStrengthImg == null) {
        break missingId;
      }

      // The cast comes after every child check, so a wrong root type only surfaces once all four
      // are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SetupRepeaterInstallOkBinding(setupRepeaterInstallOkContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
