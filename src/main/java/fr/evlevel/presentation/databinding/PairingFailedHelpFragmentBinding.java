/*
 * Gives typed access to the title, description, image and retry button of the
 * pairing_failed_help_fragment layout. inflate creates the view tree and passes its root to bind.
 * bind looks up five children in order: description, image, retry, tick, title. On the first
 * absent child it throws a NullPointerException naming it. It then casts the root to
 * ConstraintLayout and builds the binding from four of the views; the Lottie tick is only checked
 * for presence.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class PairingFailedHelpFragmentBinding {
  public final TextView pairingFailedDescription;

  public final ImageView pairingFailedImage;

  public final MaterialButton pairingFailedRetry;

  public final TextView pairingFailedTitle;

  /**
   * The parameter order (image, description, title, retry) differs from the field declaration
   * order. Callers must match parameters by type and position, and the two TextView arguments can
   * be swapped without any compile error.
   */
  public PairingFailedHelpFragmentBinding(ImageView pairingFailedImage,
      TextView pairingFailedDescription, TextView pairingFailedTitle,
      MaterialButton pairingFailedRetry) {
    this.pairingFailedDescription = pairingFailedDescription;
    this.pairingFailedImage = pairingFailedImage;
    this.pairingFailedRetry = pairingFailedRetry;
    this.pairingFailedTitle = pairingFailedTitle;
  }

  public static PairingFailedHelpFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookups run in ID order, not constructor order, so the description is checked first and is
      // reported when it and any other view are missing.
      id = R.id.pairingFailedDescription;
      TextView pairingFailedDescription = ViewBindings.findChildViewById(rootView, id);
      if (pairingFailedDescription == null) {
        break missingId;
      }

      id = R.id.pairingFailedImage;
      ImageView pairingFailedImage = ViewBindings.findChildViewById(rootView, id);
      if (pairingFailedImage == null) {
        break missingId;
      }

      id = R.id.pairingFailedRetry;
      MaterialButton pairingFailedRetry = ViewBindings.findChildViewById(rootView, id);
      if (pairingFailedRetry == null) {
        break missingId;
      }

      // The tick animation must be present but is not stored in the binding.
      id = R.id.pairingFailedTick;
      LottieAnimationView pairingFailedTick = ViewBindings.findChildViewById(rootView, id);
      if (pairingFailedTick == null) {
        break missingId;
      }

      id = R.id.pairingFailedTitle;
      TextView pairingFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (pairingFailedTitle == null) {
        break missingId;
      }

      // The cast is reached only after all five children were found, so a wrong root type is
      // detected last.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      // Argument order here matches the constructor's order of image, description, title, retry.
      return new PairingFailedHelpFragmentBinding(pairingFailedImage, pairingFailedDescription,
          pairingFailedTitle, pairingFailedRetry);
    }
    // Example: with the tick animation absent, id is R.id.pairingFailedTick, and the message names
    // it even though the binding never exposes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root is inflated detached from any parent, so parent-based layout parameters are not
   * produced.
   */
  public static PairingFailedHelpFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_failed_help_fragment, null, false));
  }
}
