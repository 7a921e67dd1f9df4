/*
 * Binds the box confirmation step of the Wi-Fi help flow: two buttons, a Lottie animation view and
 * a title, all required under a ConstraintLayout root. bind checks them in the order confirm
 * choice, see box list, image, then title. It stops at the first absent view and throws a
 * NullPointerException naming that resource. Every view it finds is kept in the binding.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import fr.evlevel.network.R;

public final class HelpWifiConfirmationBinding {
  @NonNull
  public final Button boxConfirmChoice;

  @NonNull
  public final Button boxConfirmSeeBoxList;

  @NonNull
  public final LottieAnimationView boxConfirmationImage;

  @NonNull
  public final TextView boxConfirmationTitle;

  /**
   * Stores the four views without checks, so only bind guarantees that each one is non-null.
   */
  public HelpWifiConfirmationBinding(@NonNull Button boxConfirmChoice,
      @NonNull Button boxConfirmSeeBoxList, @NonNull LottieAnimationView boxConfirmationImage,
      @NonNull TextView boxConfirmationTitle) {
    this.boxConfirmChoice = boxConfirmChoice;
    this.boxConfirmSeeBoxList = boxConfirmSeeBoxList;
    this.boxConfirmationImage = boxConfirmationImage;
    this.boxConfirmationTitle = boxConfirmationTitle;
  }

  @NonNull
  public static HelpWifiConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // If both buttons exist but boxConfirmationImage is missing, id is left at
    // R.id.boxConfirmationImage at the break. The thrown message names that view even when the
    // title is missing too.
    missingId: {
      id = R.id.boxConfirmChoice;
      Button boxConfirmChoice = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmChoice == null) {
        break missingId;
      }

      id = R.id.boxConfirmSeeBoxList;
      Button boxConfirmSeeBoxList = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmSeeBoxList == null) {
        break missingId;
      }

      id = R.id.boxConfirmationImage;
      LottieAnimationView boxConfirmationImage = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmationImage == null) {
        break missingId;
      }

      id = R.id.boxConfirmationTitle;
      TextView boxConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (boxConfirmationTitle == null) {
        break missingId;
      }

      // This cast runs after every lookup, so a wrong root type surfaces as ClassCastException
      // only once all four IDs have been found.
      ConstraintLayout view = (ConstraintLayout) rootView;
      return new HelpWifiConfirmationBinding(boxConfirmChoice, boxConfirmSeeBoxList, boxConfirmationImage, boxConfirmationTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static HelpWifiConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.help_wifi_confirmation, null, false));
  }
}
