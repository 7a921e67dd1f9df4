/*
 * Gives typed access to the Lottie image and LoadingButton of the pairing_wifi_activation_fragment
 * layout. inflate creates the tree and passes it to bind. bind looks up the image, then the
 * button, and throws a NullPointerException naming the first that is missing. It then requires a
 * LinearLayout root and stores both views.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class PairingWifiActivationFragmentBinding {
  public final LottieAnimationView wifiActivationImage;

  public final LoadingButton wifiActivationLoadingButton;

  public PairingWifiActivationFragmentBinding(LottieAnimationView wifiActivationImage,
      LoadingButton wifiActivationLoadingButton) {
    this.wifiActivationImage = wifiActivationImage;
    this.wifiActivationLoadingButton = wifiActivationLoadingButton;
  }

  public static PairingWifiActivationFragmentBinding bind(View rootView) {
    // Each required child is checked in turn; a missing one breaks out with its ID.
    int id;
    missingId: {
      // The image is checked first, so it is the one reported when both children are missing.
      id = R.id.wifiActivationImage;
      LottieAnimationView wifiActivationImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiActivationImage == null) {
        break missingId;
      }

      // The button is looked up only once the image was found.
      id = R.id.wifiActivationLoadingButton;
      LoadingButton wifiActivationLoadingButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiActivationLoadingButton == null) {
        break missingId;
      }

      // The cast follows both lookups, so a root of the wrong type is detected only when both
      // children exist.
      LinearLayout rootView0 = (LinearLayout) rootView;

      // Both looked-up views are kept, in constructor order: image, then button.
      return new PairingWifiActivationFragmentBinding(wifiActivationImage,
          wifiActivationLoadingButton);
    }
    // Example: a tree with the image but no loading button gives a message ending with
    // wifiActivationLoadingButton's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * The root is inflated without a parent, so layout parameters that depend on one are not
   * created.
   */
  public static PairingWifiActivationFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.pairing_wifi_activation_fragment, null, false));
  }
}
