/*
 * Binds the countdown warning layout, a Lottie animation view and a text view under a
 * ConstraintLayout root. bind looks up the two children in order and builds the binding only when
 * both exist. Otherwise it throws a NullPointerException naming the first id not found.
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

public final class CountdownWarningBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView countDownImage;

  @NonNull
  public final TextView countDownText;

  public CountdownWarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView countDownImage, @NonNull TextView countDownText) {
    this.rootView = rootView;
    this.countDownImage = countDownImage;
    this.countDownText = countDownText;
  }

  @NonNull
  public static CountdownWarningBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout attributes are not applied until a caller adds the
    // view to a container.
    return bind(inflater.inflate(R.layout.countdown_warning, null, false));
  }

  @NonNull
  public static CountdownWarningBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      // The animation view is checked first, so when both children are absent the reported id is
      // countDownImage.
      id = R.id.countDownImage;
      LottieAnimationView countDownImage = ViewBindings.findChildViewById(rootView, id);
      if (countDownImage == null) {
        break missingId;
      }

      id = R.id.countDownText;
      TextView countDownText = ViewBindings.findChildViewById(rootView, id);
      if (countDownText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new CountdownWarningBinding((ConstraintLayout) rootView, countDownImage, countDownText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
