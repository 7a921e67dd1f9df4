/*
 * Binds the failed repeater install screen into a typed holder, either by inflating its layout or
 * by wrapping an existing root. bind requires an image, a description, a title, a learn-more text
 * and a retry button, in that order. Only the last three are exposed as fields. The root must be a
 * ConstraintLayout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class SetupRepeaterInstallKoBinding {
  @NonNull
  public final TextView setupRepeaterInstallKoTitle;

  @NonNull
  public final TextView setupRepeaterLearnMore;

  @NonNull
  public final MaterialButton setupRepeaterTryMoveButton;

  /**
   * Parameter order matches field order; nothing is null-checked.
   */
  public SetupRepeaterInstallKoBinding(@NonNull TextView setupRepeaterInstallKoTitle,
      @NonNull TextView setupRepeaterLearnMore,
      @NonNull MaterialButton setupRepeaterTryMoveButton) {
    this.setupRepeaterInstallKoTitle = setupRepeaterInstallKoTitle;
    this.setupRepeaterLearnMore = setupRepeaterLearnMore;
    this.setupRepeaterTryMoveButton = setupRepeaterTryMoveButton;
  }

  @NonNull
  public static SetupRepeaterInstallKoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false return the detached root for binding.
    return bind(inflater.inflate(R.layout.setup_repeater_install_ko, null, false));
  }

  @NonNull
  public static SetupRepeaterInstallKoBinding bind(@NonNull View rootView) {
    // On the first missing required view, break out and report its id.
    int id;
    // id always holds the view being checked, so breaking out reports exactly that view.
    missingId: {
      // The image and the description must exist, but the binding does not keep them.
      id = R.id.setupRepeaterImage;
      ImageView setupRepeaterImage = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterImage == null) {
        break missingId;
      }

      id = R.id.setup_repeater_install_ko_desc;
      TextView setupRepeaterInstallKoDesc = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterInstallKoDesc == null) {
        break missingId;
      }

      id = R.id.setupRepeaterInstallKoTitle;
      TextView setupRepeaterInstallKoTitle = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterInstallKoTitle == null) {
        break missingId;
      }

      id = R.id.setupRepeaterLearnMore;
      TextView setupRepeaterLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterLearnMore == null) {
        break missingId;
      }

      id = R.id.setupRepeaterTryMoveButton;
      MaterialButton setupRepeaterTryMoveButton = ViewBindings.findChildViewById(rootView, id);
      if (setupRepeaterTryMoveButton == null) {
        break missingId;
      }

      // The root type is checked only after all five children are found.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new SetupRepeaterInstallKoBinding(setupRepeaterInstallKoTitle,
          setupRepeaterLearnMore, setupRepeaterTryMoveButton);
    }
    // Example: with the retry button absent, the message names R.id.setupRepeaterTryMoveButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
