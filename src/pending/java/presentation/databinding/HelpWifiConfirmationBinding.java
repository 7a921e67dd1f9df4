/*
 * Binds the help_wifi_confirmation layout to its two buttons, its Lottie animation view and its
 * title. bind looks up each id in turn, stops at the first one absent and throws a
 * NullPointerException naming it. A root that is not a ConstraintLayout throws ClassCastException
 * instead. inflate creates the layout with no parent and passes it to bind.
 */
package presentation.databinding;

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
  public final Button boxConfirmGoBack;

  @NonNull
  public final LottieAnimationView boxConfirmationImage;

  @NonNull
  public final TextView boxConfirmationTitle;

  /**
   * The two Buttons share a type, so passing them in the wrong order would compile yet swap the
   * boxConfirmChoice and boxConfirmGoBack handles.
   */
  public HelpWifiConfirmationBinding(@NonNull Button boxConfirmChoice,
      @NonNull Button boxConfirmGoBack, @NonNull LottieAnimationView boxConfirmationImage,
      @NonNull TextView boxConfirmationTitle) {
    this.boxConfirmChoice = boxConfirmChoice;
    this.boxConfirmGoBack = boxConfirmGoBack;
    this.boxConfirmationImage = boxConfirmationImage;
    this.boxConfirmationTitle = boxConfirmationTitle;
  }

  @NonNull
  public static HelpWifiConfirmationBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.boxConfirmChoice;
      Button boxConfirmChoice = ViewBindings.<Button>findChildViewById(view, id);
      if (boxConfirmChoice == null) {
        break missingId;
      }
      id = R.id.boxConfirmGoBack;
      Button boxConfirmGoBack = ViewBindings.<Button>findChildViewById(view, id);
      if (boxConfirmGoBack == null) {
        break missingId;
      }
      // Example: with both buttons found and the animation view absent, id is
      // R.id.boxConfirmationImage when the block is left, and the title is never searched.
      id = R.id.boxConfirmationImage;
      LottieAnimationView boxConfirmationImage = ViewBindings.<LottieAnimationView>findChildViewById(view, id);
      if (boxConfirmationImage == null) {
        break missingId;
      }
      id = R.id.boxConfirmationTitle;
      TextView boxConfirmationTitle = ViewBindings.<TextView>findChildViewById(view, id);
      if (boxConfirmationTitle == null) {
        break missingId;
      }
      // The root view is expected to be a ConstraintLayout
      ConstraintLayout rootView = (ConstraintLayout) view;
      return new HelpWifiConfirmationBinding(boxConfirmChoice, boxConfirmGoBack,
        boxConfirmationImage, boxConfirmationTitle);
    }
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static HelpWifiConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.help_wifi_confirmation, null, false));
  }
}
