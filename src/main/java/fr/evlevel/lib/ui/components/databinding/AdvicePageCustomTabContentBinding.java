/*
 * Checks the advice_page_custom_tab_content layout: a ConstraintLayout root with a description
 * TextView and an image ImageView. The binding it returns has no fields, so it only confirms that
 * structure.
 */
package fr.evlevel.lib.ui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class AdvicePageCustomTabContentBinding {
  public static AdvicePageCustomTabContentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.advice_page_custom_tab_content, null, false));
  }

  public static AdvicePageCustomTabContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // image is looked up only after description is found, so one error reports at most one
      // missing id.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout
      ConstraintLayout root = (ConstraintLayout) rootView;
      // A root of another type fails with ClassCastException, not with the missing-view
      // NullPointerException.
      return new AdvicePageCustomTabContentBinding();
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
