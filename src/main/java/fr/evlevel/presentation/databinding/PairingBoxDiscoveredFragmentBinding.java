/*
 * Binds the screen shown once a box is found: a description, two images, a title and a validate
 * button, all kept in fields. bind looks up the four display views, then requires the root to be a
 * ConstraintLayout, then looks up the button. The first missing ID is reported in a
 * NullPointerException, and a wrong root type gives a ClassCastException.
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

public final class PairingBoxDiscoveredFragmentBinding {
  @NonNull
  public final TextView boxDiscoveredDesc;

  @NonNull
  public final ImageView boxDiscoveredImage;

  /**
   * This is a second image view, looked up under its own ID, separate from boxDiscoveredImage.
   */
  @NonNull
  public final ImageView boxDiscoveredTick;

  @NonNull
  public final TextView boxDiscoveredTitle;

  @NonNull
  public final MaterialButton boxDiscoveryValidateButton;

  /**
   * The parameters follow the same order as the fields and the lookups, so positional arguments
   * line up one to one.
   */
  public PairingBoxDiscoveredFragmentBinding(
      @NonNull TextView boxDiscoveredDesc, @NonNull ImageView boxDiscoveredImage,
      @NonNull ImageView boxDiscoveredTick, @NonNull TextView boxDiscoveredTitle,
      @NonNull MaterialButton boxDiscoveryValidateButton) {
    this.boxDiscoveredDesc = boxDiscoveredDesc;
    this.boxDiscoveredImage = boxDiscoveredImage;
    this.boxDiscoveredTick = boxDiscoveredTick;
    this.boxDiscoveredTitle = boxDiscoveredTitle;
    this.boxDiscoveryValidateButton = boxDiscoveryValidateButton;
  }

  @NonNull
  public static PairingBoxDiscoveredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_box_discovered_fragment, null, false));
  }

  @NonNull
  public static PairingBoxDiscoveredFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.boxDiscoveredDesc;
      TextView boxDiscoveredDesc = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscoveredDesc == null) {
        break missingId;
      }

      id = R.id.boxDiscoveredImage;
      ImageView boxDiscoveredImage = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscoveredImage == null) {
        break missingId;
      }

      id = R.id.boxDiscoveredTick;
      ImageView boxDiscoveredTick = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscoveredTick == null) {
        break missingId;
      }

      id = R.id.boxDiscoveredTitle;
      TextView boxDiscoveredTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscoveredTitle == null) {
        break missingId;
      }

      // The cast is not stored. It runs after the four display views are found and before the
      // validate button is looked up, so a root of the wrong type fails before the button's
      // presence is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.boxDiscoveryValidateButton;
      MaterialButton boxDiscoveryValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscoveryValidateButton == null) {
        break missingId;
      }

      // Reached only when all five views were found and the root cast succeeded.
      return new PairingBoxDiscoveredFragmentBinding(boxDiscoveredDesc,
          boxDiscoveredImage, boxDiscoveredTick, boxDiscoveredTitle, boxDiscoveryValidateButton);
    }
    // For example, if the validate button is missing but the root is a ConstraintLayout, id equals
    // R.id.boxDiscoveryValidateButton and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
