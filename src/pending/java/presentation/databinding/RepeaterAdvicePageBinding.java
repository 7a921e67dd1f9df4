/*
 * Binds the repeater_advice_page layout. bind requires the description text, the header text and a
 * Lottie animation view, casts the root to ConstraintLayout and keeps the three children.
 * RepeaterAdviceBinding also calls this bind on its included content view to check that page's
 * views.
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

public final class RepeaterAdvicePageBinding {
  @NonNull
  public final TextView repeaterAdviceDescription;

  @NonNull
  public final TextView repeaterAdviceHeader;

  /**
   * A view from the Lottie library; the typed lookup in bind throws ClassCastException if the view
   * under this ID is of another class.
   */
  @NonNull
  public final LottieAnimationView repeaterAdviceImage;

  public RepeaterAdvicePageBinding(@NonNull TextView repeaterAdviceDescription,
      @NonNull TextView repeaterAdviceHeader,
      @NonNull LottieAnimationView repeaterAdviceImage) {
    this.repeaterAdviceDescription = repeaterAdviceDescription;
    this.repeaterAdviceHeader = repeaterAdviceHeader;
    this.repeaterAdviceImage = repeaterAdviceImage;
  }

  @NonNull
  public static RepeaterAdvicePageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.repeater_advice_page, null, false));
  }

  /**
   * When RepeaterAdviceBinding passes its repeater_advice_content view, rootView is that included
   * subtree, so the lookups search inside it and its top view must be a ConstraintLayout.
   */
  @NonNull
  public static RepeaterAdvicePageBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      TextView repeaterAdviceDescription = ViewBindings.findChildViewById(rootView, R.id.repeaterAdviceDescription);
      if (repeaterAdviceDescription == null) {
        id = R.id.repeaterAdviceDescription;
        break missingId;
      }

      TextView repeaterAdviceHeader = ViewBindings.findChildViewById(rootView, R.id.repeaterAdviceHeader);
      if (repeaterAdviceHeader == null) {
        id = R.id.repeaterAdviceHeader;
        break missingId;
      }

      LottieAnimationView repeaterAdviceImage = ViewBindings.findChildViewById(rootView, R.id.repeaterAdviceImage);
      if (repeaterAdviceImage == null) {
        id = R.id.repeaterAdviceImage;
        break missingId;
      }

      // The root is cast but not stored; the cast still fails the bind with ClassCastException for
      // any other root type, and only after all three children are found.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new RepeaterAdvicePageBinding(repeaterAdviceDescription,
          repeaterAdviceHeader, repeaterAdviceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
