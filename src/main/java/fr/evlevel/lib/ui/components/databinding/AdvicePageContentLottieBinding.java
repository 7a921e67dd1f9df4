/*
 * Checks that the root of the advice_page_content_lottie layout is a LottieAnimationView and
 * returns a binding that holds no view references.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import fr.evlevel.network.R;

public final class AdvicePageContentLottieBinding {
  public static AdvicePageContentLottieBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.advice_page_content_lottie, null, false));
  }

  public static AdvicePageContentLottieBinding bind(View rootView) {
    // Casting null succeeds in Java, so without this check a null root would give a binding
    // instead of an error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be a LottieAnimationView
    LottieAnimationView root = (LottieAnimationView) rootView;
    // A root that is not a LottieAnimationView has already failed at the cast with
    // ClassCastException.
    return new AdvicePageContentLottieBinding();
  }
}
