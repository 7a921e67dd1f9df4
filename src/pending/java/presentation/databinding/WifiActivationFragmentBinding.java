/*
 * Binds the Wi-Fi activation screen, holding its description, image, title and LoadingButton. bind
 * requires five ids in a fixed order, including a guideline that is checked but not kept. It then
 * requires a ConstraintLayout root before building the object, and inflate creates the layout
 * detached and hands it to bind.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class WifiActivationFragmentBinding {
  @NonNull
  public final TextView wifiActivationDesc;

  @NonNull
  public final ImageView wifiActivationImage;

  @NonNull
  public final TextView wifiActivationTitle;

  @NonNull
  public final LoadingButton wifiEnableButton;

  public WifiActivationFragmentBinding(@NonNull TextView wifiActivationDesc,
      @NonNull ImageView wifiActivationImage,
      @NonNull TextView wifiActivationTitle, @NonNull LoadingButton wifiEnableButton) {
    this.wifiActivationDesc = wifiActivationDesc;
    this.wifiActivationImage = wifiActivationImage;
    this.wifiActivationTitle = wifiActivationTitle;
    this.wifiEnableButton = wifiEnableButton;
  }

  public static WifiActivationFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.wifiActivationDesc;
      TextView wifiActivationDesc = ViewBindings.findChildViewById(rootView, id);
      if (wifiActivationDesc == null) {
        break missingId;
      }

      id = R.id.wifi_activation_guideline;
      // Required only: the guideline must exist, but no field holds it.
      Guideline wifiActivationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (wifiActivationGuideline == null) {
        break missingId;
      }

      id = R.id.wifiActivationImage;
      ImageView wifiActivationImage = ViewBindings.findChildViewById(rootView, id);
      if (wifiActivationImage == null) {
        break missingId;
      }

      id = R.id.wifiActivationTitle;
      TextView wifiActivationTitle = ViewBindings.findChildViewById(rootView, id);
      if (wifiActivationTitle == null) {
        break missingId;
      }

      id = R.id.wifiEnableButton;
      // The generic lookup is cast to LoadingButton on assignment, so a view of another type under
      // this id throws ClassCastException rather than reaching the null check.
      LoadingButton wifiEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiEnableButton == null) {
        break missingId;
      }

      // Checked last, so all five children must exist before a root that is not a ConstraintLayout
      // is rejected with ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new WifiActivationFragmentBinding(wifiActivationDesc,
          wifiActivationImage, wifiActivationTitle, wifiEnableButton);
    }
    // For example, a layout missing both wifiActivationImage and wifiEnableButton reports
    // wifiActivationImage, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiActivationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_activation_fragment, null, false));
  }
}
