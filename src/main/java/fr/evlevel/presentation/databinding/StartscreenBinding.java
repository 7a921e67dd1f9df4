/*
 * Binds the start-screen layout without exposing any view: bind rejects a null root and requires
 * it to be a FrameLayout, and inflate feeds it an unattached tree.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import fr.evlevel.network.R;

public final class StartscreenBinding {
  public static StartscreenBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.startscreen, null, false));
  }

  public static StartscreenBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout root = (FrameLayout) rootView;
    return new StartscreenBinding();
  }
}
