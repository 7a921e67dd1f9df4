/*
 * Binds the request_loading layout, keeping the error layer, error title and message, loading bar,
 * retry button and scrim. bind requires seven children plus a ConstraintLayout root. The root cast
 * sits between the fourth and fifth lookups, which decides which failure is seen when both a child
 * and the root type are wrong.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.progress.HiddenContentLoadingProgressBar;
import fr.evlevel.network.R;

public final class RequestLoadingBinding {
  /**
   * A ConstraintLayout Layer helper, kept so callers can act on the views it groups as one.
   */
  @NonNull
  public final Layer errorLayer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  /**
   * A project progress-bar class; the typed lookup throws ClassCastException if the view under
   * R.id.loading has another class.
   */
  @NonNull
  public final HiddenContentLoadingProgressBar loading;

  @NonNull
  public final Button retryButton;

  /**
   * Typed as FrameLayout, so the view under R.id.scrim must be a FrameLayout or one of its
   * subclasses.
   */
  @NonNull
  public final FrameLayout scrim;

  public RequestLoadingBinding(@NonNull Layer errorLayer, @NonNull TextView errorMessage,
      @NonNull TextView errorTitle, @NonNull HiddenContentLoadingProgressBar loading,
      @NonNull Button retryButton, @NonNull FrameLayout scrim) {
    this.errorLayer = errorLayer;
    this.errorMessage = errorMessage;
    this.errorTitle = errorTitle;
    this.loading = loading;
    this.retryButton = retryButton;
    this.scrim = scrim;
  }

  @NonNull
  public static RequestLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.request_loading, null, false));
  }

  @NonNull
  public static RequestLoadingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      Layer errorLayer = ViewBindings.findChildViewById(rootView, R.id.errorLayer);
      if (errorLayer == null) {
        id = R.id.errorLayer;
        break missingId;
      }

      TextView errorMessage = ViewBindings.findChildViewById(rootView, R.id.errorMessage);
      if (errorMessage == null) {
        id = R.id.errorMessage;
        break missingId;
      }

      TextView errorTitle = ViewBindings.findChildViewById(rootView, R.id.errorTitle);
      if (errorTitle == null) {
        id = R.id.errorTitle;
        break missingId;
      }

      HiddenContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        id = R.id.loading;
        break missingId;
      }

      // Cast mid-sequence. If errorLayer through loading are present but the root is not a
      // ConstraintLayout, ClassCastException is thrown even when the barrier, retry button or
      // scrim is also absent. A missing earlier child still wins with NullPointerException.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // The barrier is required but not stored; removing it from the layout fails every bind.
      Barrier requestLoadingBarrier = ViewBindings.findChildViewById(rootView, R.id.request_loading_barrier);
      if (requestLoadingBarrier == null) {
        id = R.id.request_loading_barrier;
        break missingId;
      }

      Button retryButton = ViewBindings.findChildViewById(rootView, R.id.retry_button);
      if (retryButton == null) {
        id = R.id.retry_button;
        break missingId;
      }

      FrameLayout scrim = ViewBindings.findChildViewById(rootView, R.id.scrim);
      if (scrim == null) {
        id = R.id.scrim;
        break missingId;
      }

      // The arguments follow the constructor's order, in which both error texts share TextView, so
      // swapping them would still compile.
      return new RequestLoadingBinding(errorLayer, errorMessage,
          errorTitle, loading, retryButton, scrim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
