/*
 * Binds the wake box fail layout to its loading button, image and title. inflate builds the tree
 * unattached and delegates to bind. bind finds button, image and title in that order and then
 * requires a ConstraintLayout root.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.LoadingButton;
import fr.evlevel.network.R;

public final class WakeBoxFailFragmentBinding {
  public final LoadingButton button;

  public final ImageView image;

  public final TextView title;

  public WakeBoxFailFragmentBinding(LoadingButton button, ImageView image, TextView title) {
    this.button = button;
    this.image = image;
    this.title = title;
  }

  public static WakeBoxFailFragmentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.wake_box_fail_fragment, null, false));
  }

  public static WakeBoxFailFragmentBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      LoadingButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // image is reached only when button exists; a layout lacking both reports button.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This is the last child lookup. All three children are kept in the binding, so no view here
      // is checked without being stored.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs after all three lookups succeed. A root that is not a ConstraintLayout
      // throws ClassCastException rather than the missing-view error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new WakeBoxFailFragmentBinding(button, image, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
