/*
 * Binds a layout whose root is a FragmentContainerView. The binding holds no view references, so
 * bind only checks the root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import fr.evlevel.network.R;

public final class FallbackAuthBrowserActivityBinding {

  @NonNull
  public static FallbackAuthBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fallback_auth_browser_activity, null, false));
  }

  @NonNull
  public static FallbackAuthBrowserActivityBinding bind(@NonNull View rootView) {
    // bind throws a NullPointerException with the message rootView when passed null, before the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FragmentContainerView. Otherwise this throws ClassCastException.
    FragmentContainerView root = (FragmentContainerView) rootView;
    return new FallbackAuthBrowserActivityBinding();
  }
}
