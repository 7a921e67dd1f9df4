/*
 * Binds the feature welcome layout, whose root is a scroll view, after checking that eight child
 * views are present. inflate builds the view tree without a parent and passes it to bind. bind
 * looks up the children in a fixed order and stops at the first absent one, throwing with its
 * resource name. On success only the root is kept, so callers reach the children through it.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

/**
 * <p>Binds the views of {@link R.layout#feature_welcome}.</p>
 */
public final class FeatureWelcomeBinding {
  /**
   * The scroll view at the top of the layout. It is the only view this binding stores.
   */
  public final NestedScrollView rootView;

  public FeatureWelcomeBinding(NestedScrollView rootView) {
    this.rootView = rootView;
  }

  public static FeatureWelcomeBinding inflate(LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.feature_welcome, null, false);
    return bind(root);
  }

  public static FeatureWelcomeBinding bind(View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id on the first missing child. For
    // example, if description is found but image is absent, id equals R.id.image when the error is
    // built.
    missingId: {
      id = R.id.buttonBarrier;
      Barrier buttonBarrier = ViewBindings.findChildViewById(rootView, id);
      if (buttonBarrier == null) {
        break missingId;
      }

      id = R.id.captionButton;
      TextView captionButton = ViewBindings.findChildViewById(rootView, id);
      if (captionButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.primaryButton;
      MaterialButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      MaterialButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed. A missing child is therefore reported
      // before a wrong root type could raise ClassCastException.
      NestedScrollView root = (NestedScrollView) rootView;
      return new FeatureWelcomeBinding(root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
