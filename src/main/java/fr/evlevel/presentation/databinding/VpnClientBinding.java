/*
 * Binds the VPN client layout. It exposes only the action button but still requires description,
 * image and title views to be present. inflate makes an unattached tree and passes it to bind,
 * which checks the button, the ConstraintLayout root, and then the three other views in order.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.network.R;

public final class VpnClientBinding {
  public final DynamicStyleButton button;

  public VpnClientBinding(DynamicStyleButton button) {
    this.button = button;
  }

  public static VpnClientBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.vpn_client, null, false));
  }

  public static VpnClientBinding bind(View rootView) {
    // Look up each required child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.button;
      DynamicStyleButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast sits between the button lookup and the other lookups. A root that is not a
      // ConstraintLayout is therefore detected only when the button exists, and before the text
      // and image views are checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // description, image and title are checked for presence only and are not kept in the
      // binding. If any of them is missing, bind throws with that view's name.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VpnClientBinding(button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
