/*
 * Binds the box-authorization pairing layout and exposes its description, header and Lottie
 * animation view. inflate produces the detached tree for bind. bind searches for the three views
 * in a fixed order, then requires a ConstraintLayout root. The first missing view ends binding
 * with a NullPointerException that names its resource ID.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.evlevel.network.R;

public final class PairingBoxAuthorizationFragmentBinding {
  @NonNull
  public final TextView boxAuthorizationDescription;

  @NonNull
  public final TextView boxAuthorizationHeader;

  @NonNull
  public final LottieAnimationView boxAuthorizationImage;

  public PairingBoxAuthorizationFragmentBinding(@NonNull TextView boxAuthorizationDescription,
      @NonNull TextView boxAuthorizationHeader,
      @NonNull LottieAnimationView boxAuthorizationImage) {
    this.boxAuthorizationDescription = boxAuthorizationDescription;
    this.boxAuthorizationHeader = boxAuthorizationHeader;
    this.boxAuthorizationImage = boxAuthorizationImage;
  }

  @NonNull
  public static PairingBoxAuthorizationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated without a parent and not attached, so the caller decides where it goes.
    return bind(inflater.inflate(R.layout.pairing_box_authorization_fragment, null, false));
  }

  @NonNull
  public static PairingBoxAuthorizationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run description, header, image. If both the header and the image are absent, only
      // the header is reported because the first break wins.
      id = R.id.boxAuthorizationDescription;
      TextView boxAuthorizationDescription = ViewBindings.findChildViewById(rootView, id);
      if (boxAuthorizationDescription == null) {
        break missingId;
      }

      id = R.id.boxAuthorizationHeader;
      TextView boxAuthorizationHeader = ViewBindings.findChildViewById(rootView, id);
      if (boxAuthorizationHeader == null) {
        break missingId;
      }

      id = R.id.boxAuthorizationImage;
      LottieAnimationView boxAuthorizationImage = ViewBindings.findChildViewById(rootView, id);
      if (boxAuthorizationImage == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // All three views were found and the root is a ConstraintLayout. Otherwise the cast above
      // would have thrown ClassCastException.
      return new PairingBoxAuthorizationFragmentBinding(boxAuthorizationDescription,
          boxAuthorizationHeader, boxAuthorizationImage);
    }
    // Turns the ID of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
