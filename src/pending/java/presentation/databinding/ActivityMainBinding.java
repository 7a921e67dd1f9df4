/*
 * Binds the main activity layout but exposes no views: inflate builds the layout and bind returns
 * an empty holder.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import fr.evlevel.network.R;

/**
 * A viewbinding for the layout activity_main (/res/layout/activity_main.xml).
 */
@SuppressWarnings("all")
public final class ActivityMainBinding {

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_main, null, false));
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The only check is for a null view, which is reported as a NullPointerException whose message
    // is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityMainBinding();
  }
}
