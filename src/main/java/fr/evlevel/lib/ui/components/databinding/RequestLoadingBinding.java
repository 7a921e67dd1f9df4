/*
 * Binds the request_loading layout, which holds a loading indicator, a scrim and error views: a
 * Layer, a title, a message and a retry button. bind checks seven ids and the root type in the
 * order errorLayer, errorMessage, errorTitle, loading, root cast, barrier, retry_button and scrim.
 * It keeps six views, and the barrier is only a presence check. A missing id raises a
 * NullPointerException naming it.
 */
package fr.evlevel.lib.ui.components.databinding;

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
  @NonNull
  public final Layer errorLayer;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final HiddenContentLoadingProgressBar loading;

  @NonNull
  public final Button retryButton;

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
    View root = inflater.inflate(R.layout.request_loading, null, false);
    return bind(root);
  }

  @NonNull
  public static RequestLoadingBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so the code after the block can name the first view
    // not found.
    missingId: {
      id = R.id.errorLayer;
      Layer errorLayer = ViewBindings.findChildViewById(rootView, id);
      if (errorLayer == null) {
        break missingId;
      }

      id = R.id.errorMessage;
      TextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.errorTitle;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      HiddenContentLoadingProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root type is checked midway. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the barrier, retry button and scrim lookups, so their
      // absence is never reported in that case.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      id = R.id.request_loading_barrier;
      // The Barrier must be present for bind to succeed but is not stored in the binding.
      Barrier requestLoadingBarrier = ViewBindings.findChildViewById(rootView, id);
      if (requestLoadingBarrier == null) {
        break missingId;
      }

      // The id is retry_button, while the field uses the camel-case form retryButton.
      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.scrim;
      FrameLayout scrim = ViewBindings.findChildViewById(rootView, id);
      if (scrim == null) {
        break missingId;
      }

      return new RequestLoadingBinding(errorLayer, errorMessage, errorTitle, loading, retryButton,
          scrim);
    }
    // Resolves the recorded id into a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
