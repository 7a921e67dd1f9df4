/*
 * Binds a layout whose root view is itself the ImageView, so bind does no child lookup and only
 * checks and casts the root.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

public final class MenuDisplayImageBinding {
  @NonNull
  public final ImageView menuDisplayImage;

  public MenuDisplayImageBinding(@NonNull ImageView menuDisplayImage) {
    this.menuDisplayImage = menuDisplayImage;
  }

  @NonNull
  public static MenuDisplayImageBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.menu_display_image, null, false));
  }

  @NonNull
  public static MenuDisplayImageBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message "rootView", before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-ImageView root throws ClassCastException.
    ImageView menuDisplayImage = (ImageView) rootView;

    return new MenuDisplayImageBinding(menuDisplayImage);
  }
}
