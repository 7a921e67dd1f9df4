/*
 * Holds the five views of the bottom in-app message layout in one immutable object. inflate builds
 * the layout and passes its root to bind. bind looks up each view by id in a fixed order and stops
 * at the first one that is absent. That id becomes a NullPointerException naming the resource, so
 * an instance exists only when all five views were found.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class InappMessageBottomBinding {
  @NonNull
  public final DynamicStyleButton inAppMessageButton;

  @NonNull
  public final MaterialTextView inAppMessageDesc;

  @NonNull
  public final LottieAnimationView inAppMessageImage;

  @NonNull
  public final MaterialTextView inAppMessageTitle;

  @NonNull
  public final ImageView inappMessageClose;

  public InappMessageBottomBinding(@NonNull DynamicStyleButton inAppMessageButton,
      @NonNull MaterialTextView inAppMessageDesc,
      @NonNull LottieAnimationView inAppMessageImage,
      @NonNull MaterialTextView inAppMessageTitle, @NonNull ImageView inappMessageClose) {
    this.inAppMessageButton = inAppMessageButton;
    this.inAppMessageDesc = inAppMessageDesc;
    this.inAppMessageImage = inAppMessageImage;
    this.inAppMessageTitle = inAppMessageTitle;
    this.inappMessageClose = inappMessageClose;
  }

  @NonNull
  public static InappMessageBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and attachToRoot false returns the root unattached, so the
    // caller must add it to a view hierarchy itself.
    return bind(inflater.inflate(R.layout.inapp_message_bottom, null, false));
  }

  @NonNull
  public static InappMessageBottomBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the id of the view that was
    // not found.
    int id;
    // Every break jumps past the end of this labelled block straight to the throw; only the return
    // inside the block skips it.
    missingId: {
      id = R.id.inAppMessageButton;
      // The generic return type is inferred from the variable, so a view with this id but of
      // another class fails with ClassCastException rather than reaching the null check.
      DynamicStyleButton inAppMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageButton == null) {
        break missingId;
      }

      id = R.id.inAppMessageDesc;
      MaterialTextView inAppMessageDesc = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageDesc == null) {
        break missingId;
      }

      id = R.id.inAppMessageImage;
      LottieAnimationView inAppMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageImage == null) {
        break missingId;
      }

      id = R.id.inAppMessageTitle;
      MaterialTextView inAppMessageTitle = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessageTitle == null) {
        break missingId;
      }

      id = R.id.inappMessageClose;
      ImageView inappMessageClose = ViewBindings.findChildViewById(rootView, id);
      if (inappMessageClose == null) {
        break missingId;
      }

      // Arguments must follow the constructor order; the two MaterialTextViews could be swapped
      // without a compile error.
      return new InappMessageBottomBinding(inAppMessageButton,
          inAppMessageDesc, inAppMessageImage, inAppMessageTitle, inappMessageClose);
    }
    // getResourceName gives the package-qualified form, so a missing close icon is reported as
    // <package>:id/inappMessageClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
