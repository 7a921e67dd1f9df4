/*
 * Binds the router_fragment layout. bind casts the root to FrameLayout, then requires the
 * routerLoading container, the logo image and the splash loader, and keeps only the loading
 * container.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class RouterFragmentBinding {
  @NonNull
  public final LinearLayout routerLoading;

  public RouterFragmentBinding(@NonNull LinearLayout routerLoading) {
    this.routerLoading = routerLoading;
  }

  @NonNull
  public static RouterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.router_fragment, null, false));
  }

  @NonNull
  public static RouterFragmentBinding bind(@NonNull View rootView) {
    // The root view must be a FrameLayout.
    FrameLayout root = (FrameLayout) rootView;
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Because the cast above comes first, a root that is not a FrameLayout throws
    // ClassCastException before any child is checked, even when children are missing.
    missingId: {
      LinearLayout routerLoading = ViewBindings.findChildViewById(rootView, R.id.routerLoading);
      if (routerLoading == null) {
        id = R.id.routerLoading;
        break missingId;
      }

      ImageView routerLogo = ViewBindings.findChildViewById(rootView, R.id.routerLogo);
      if (routerLogo == null) {
        id = R.id.routerLogo;
        break missingId;
      }

      // An AndroidX ContentLoadingProgressBar, required but not stored, like the logo above.
      ContentLoadingProgressBar splashLoader = ViewBindings.findChildViewById(rootView, R.id.splashLoader);
      if (splashLoader == null) {
        id = R.id.splashLoader;
        break missingId;
      }

      return new RouterFragmentBinding(routerLoading);
    }
    // For example, if only splashLoader is absent, the message ends in id/splashLoader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
