/*
 * Binds one network row in the more section, holding a picture, a name text and a change button.
 * bind looks them up in the order button, name, picture and throws naming the first absent id. The
 * constructor takes the three views in yet another order.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class MoreNetworkItemBinding {
  public final MaterialButton networkChangeButton;

  public final TextView networkName;

  public final ImageView networkPicture;

  /**
   * Parameters run picture, name, button, the reverse of the field order; because MaterialButton
   * is a TextView, swapping the name and button arguments would still compile.
   */
  public MoreNetworkItemBinding(ImageView networkPicture, TextView networkName,
      MaterialButton networkChangeButton) {
    this.networkChangeButton = networkChangeButton;
    this.networkName = networkName;
    this.networkPicture = networkPicture;
  }

  public static MoreNetworkItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.more_network_item, null, false));
  }

  public static MoreNetworkItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.networkChangeButton;
      MaterialButton networkChangeButton = ViewBindings.findChildViewById(rootView, id);
      if (networkChangeButton == null) {
        break missingId;
      }

      id = R.id.networkName;
      TextView networkName = ViewBindings.findChildViewById(rootView, id);
      if (networkName == null) {
        break missingId;
      }

      id = R.id.networkPicture;
      ImageView networkPicture = ViewBindings.findChildViewById(rootView, id);
      if (networkPicture == null) {
        break missingId;
      }

      // Arguments follow the constructor's picture, name, button order, not the lookup order.
      return new MoreNetworkItemBinding(networkPicture, networkName, networkChangeButton);
    }
    // For example, with the button and name found but no picture, id was last set to
    // R.id.networkPicture and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
