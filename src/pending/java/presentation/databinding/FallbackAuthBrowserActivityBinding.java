/*
 * Binds the fallback_auth_browser_activity layout, whose root must be a FragmentContainerView, and
 * the binding carries no fields.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;

import fr.evlevel.network.R;

public final class FallbackAuthBrowserActivityBinding {
  public FallbackAuthBrowserActivityBinding() {
  }

  @NonNull
  public static FallbackAuthBrowserActivityBinding bind(@NonNull View view) {
    // There is no child view to look up, so the only checks are this null test and the cast below.
    if (view == null) {
      throw new NullPointerException("rootView");
    }
    // The root view is expected to be a FragmentContainerView
    FragmentContainerView rootView = (FragmentContainerView) view;
    return new FallbackAuthBrowserActivityBinding();
  }

  @NonNull
  public static FallbackAuthBrowserActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.fallback_auth_browser_activity, null, false));
  }
}
