/*
 * Checks that the root of the advice_page_content_image layout is an ImageView and returns an
 * empty binding that holds no view references.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import fr.evlevel.network.R;

public final class AdvicePageContentImageBinding {
  public static AdvicePageContentImageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.advice_page_content_image, null, false));
  }

  public static AdvicePageContentImageBinding bind(View rootView) {
    // Casting null succeeds in Java, so a null root is rejected here instead of producing a
    // binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view must be an ImageView
    ImageView root = (ImageView) rootView;
    // A root of another type has already failed at the cast with ClassCastException.
    return new AdvicePageContentImageBinding();
  }
}
