/*
 * Binds the wifi_activation_fragment layout: a title, a description, an image and a LoadingButton.
 * bind looks up five ids in order and throws with the resource name of the first one missing. The
 * guideline must be present but is not stored. Only after every lookup succeeds is the root cast
 * to ConstraintLayout and the binding built, so a returned instance holds four non-null views.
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

  /**
   * The constructor takes the image first and the description before the title, unlike the field
   * order. The two TextView parameters can be swapped without a compile error, so callers must
   * match this order.
   */
  public WifiActivationFragmentBinding(@NonNull ImageView wifiActivationImage,
      @NonNull TextView wifiActivationDesc, @NonNull TextView wifiActivationTitle,
      @NonNull LoadingButton wifiEnableButton) {
    this.wifiActivationDesc = wifiActivationDesc;
    this.wifiActivationImage = wifiActivationImage;
    this.wifiActivationTitle = wifiActivationTitle;
    this.wifiEnableButton = wifiEnableButton;
  }

  @NonNull
  public static WifiActivationFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if every view is present except wifiActivationImage, the description and guideline
    // lookups pass and id is left at the image's id. The exception reports that resource name, and
    // the title and button are never searched.
    missingId: {
      id = R.id.wifiActivationDesc;
      TextView wifiActivationDesc = ViewBindings.findChildViewById(rootView, id);
      if (wifiActivationDesc == null) {
        break missingId;
      }

      id = R.id.wifi_activation_guideline;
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
      LoadingButton wifiEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (wifiEnableButton == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new WifiActivationFragmentBinding(wifiActivationImage, wifiActivationDesc,
          wifiActivationTitle, wifiEnableButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WifiActivationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wifi_activation_fragment, null, false));
  }
}
