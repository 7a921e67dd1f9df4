/*
 * Binds the box-discovered pairing layout and exposes its image, title and validate button. bind
 * also requires a tick image, which it checks but does not keep. It casts the root to
 * ConstraintLayout after the title lookup and before the button lookup. The first missing view
 * ends binding with a NullPointerException that names it.
 */
package presentation.databinding;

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
  public final ImageView boxDiscoveredImage;

  @NonNull
  public final TextView boxDiscoveredTitle;

  @NonNull
  public final MaterialButton boxDiscoveryValidateButton;

  public PairingBoxDiscoveredFragmentBinding(@NonNull ImageView boxDiscoveredImage,
      @NonNull TextView boxDiscoveredTitle,
      @NonNull MaterialButton boxDiscoveryValidateButton) {
    this.boxDiscoveredImage = boxDiscoveredImage;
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
      id = R.id.boxDiscoveredImage;
      ImageView boxDiscoveredImage = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscoveredImage == null) {
        break missingId;
      }

      // The tick must be present or binding fails, even though it is not stored.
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

      // The layout root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;

      // This lookup runs after the root cast, so a non-ConstraintLayout root throws
      // ClassCastException before a missing button could be reported.
      id = R.id.boxDiscoveryValidateButton;
      MaterialButton boxDiscoveryValidateButton = ViewBindings.findChildViewById(rootView, id);
      if (boxDiscoveryValidateButton == null) {
        break missingId;
      }

      return new PairingBoxDiscoveredFragmentBinding(boxDiscoveredImage, boxDiscoveredTitle,
          boxDiscoveryValidateButton);
    }
    // id holds whichever of the four lookups failed, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
