/*
 * Wraps a layout whose root is itself the single ImageView, so bind needs no child lookups, only a
 * null check and a cast.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import fr.evlevel.network.R;

public final class MenuDisplayImageBinding {
  public final ImageView menuDisplayImage;

  public MenuDisplayImageBinding(ImageView menuDisplayImage) {
    this.menuDisplayImage = menuDisplayImage;
  }

  public static MenuDisplayImageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.menu_display_image, null, false));
  }

  public static MenuDisplayImageBinding bind(View rootView) {
    // Null is rejected with the parameter name as the message, unlike the other bindings, which
    // report missing child ids.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException.
    ImageView castedRootView = (ImageView) rootView;

    return new MenuDisplayImageBinding(castedRootView);
  }
}
