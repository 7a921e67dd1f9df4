/*
 * Binds the standby-mode help page, keeping its eco label and image. bind requires both children,
 * checking the eco label first, and throws with the missing id's resource name otherwise. The root
 * must be a LinearLayout.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.network.R;

public final class StandbyModeHelpPageContentBinding {
  public final TextView ecoLabel;

  public final ImageView image;

  /**
   * Parameters come image first and eco label second, the reverse of the field order. Because
   * ImageView and TextView differ, a swapped call does not compile.
   */
  public StandbyModeHelpPageContentBinding(ImageView image, TextView ecoLabel) {
    this.ecoLabel = ecoLabel;
    this.image = image;
  }

  public static StandbyModeHelpPageContentBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.standby_mode_help_page_content, null, false));
  }

  public static StandbyModeHelpPageContentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.eco_label;
      TextView ecoLabel = ViewBindings.findChildViewById(rootView, id);
      if (ecoLabel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;
      // Arguments follow the constructor's image-then-label order.
      return new StandbyModeHelpPageContentBinding(image, ecoLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
