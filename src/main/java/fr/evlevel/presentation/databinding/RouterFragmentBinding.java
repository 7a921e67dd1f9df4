/*
 * Binds the router screen, whose root must be a ConstraintLayout. bind requires five children and
 * keeps three: the loading progress bar, the routerLoading container and the startup_ui Group.
 * imageView and splashLoader must exist but are only checked for presence. inflate builds a
 * detached tree and delegates to bind, and a missing ID throws an exception naming it.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.progress.HiddenContentLoadingProgressBar;
import fr.evlevel.network.R;

public final class RouterFragmentBinding {
  public final HiddenContentLoadingProgressBar loading;

  public final LinearLayout routerLoading;

  /**
   * A ConstraintLayout Group only references other views; changing its visibility applies to each
   * referenced view rather than to a container of its own.
   */
  public final Group startupUi;

  public RouterFragmentBinding(HiddenContentLoadingProgressBar loading, LinearLayout routerLoading,
      Group startupUi) {
    this.loading = loading;
    this.routerLoading = routerLoading;
    this.startupUi = startupUi;
  }

  public static RouterFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.router_fragment, null, false));
  }

  /**
   * Lookups run in a fixed order (imageView, loading, routerLoading, splashLoader, startup_ui),
   * and checking stops at the first one missing.
   */
  public static RouterFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading;
      HiddenContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.routerLoading;
      LinearLayout routerLoading = ViewBindings.findChildViewById(rootView, id);
      if (routerLoading == null) {
        break missingId;
      }

      id = R.id.splashLoader;
      ContentLoadingProgressBar splashLoader = ViewBindings.findChildViewById(rootView, id);
      if (splashLoader == null) {
        break missingId;
      }

      id = R.id.startup_ui;
      Group startupUi = ViewBindings.findChildViewById(rootView, id);
      if (startupUi == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout; it runs only
      // after all five lookups passed.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new RouterFragmentBinding(loading, routerLoading, startupUi);
    }
    // For example, if splashLoader is missing, the first three lookups pass, id is splashLoader
    // and startup_ui is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
