/*
 * Binds one network entry row and exposes its change button, name text and picture. bind searches
 * the inflated root for the three views in a fixed order. The first one missing stops with a
 * NullPointerException that names its ID. The root must be a LinearLayout for binding to finish.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.network.R;

public final class MoreNetworkItemBinding {
  @NonNull
  public final MaterialButton networkChangeButton;

  @NonNull
  public final TextView networkName;

  @NonNull
  public final ImageView networkPicture;

  public MoreNetworkItemBinding(@NonNull MaterialButton networkChangeButton,
      @NonNull TextView networkName, @NonNull ImageView networkPicture) {
    this.networkChangeButton = networkChangeButton;
    this.networkName = networkName;
    this.networkPicture = networkPicture;
  }

  @NonNull
  public static MoreNetworkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.more_network_item, null, false));
  }

  @NonNull
  public static MoreNetworkItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup, so the exception reports the view that failed.
    // If only networkPicture is missing, the button and name lookups succeed first, then the
    // message names networkPicture.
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

      // The layout root must be a LinearLayout
      LinearLayout root = (LinearLayout) rootView;
      // Reached only when all three lookups succeed and the LinearLayout cast passes. A root of
      // another type throws ClassCastException instead.
      return new MoreNetworkItemBinding(networkChangeButton, networkName, networkPicture);
    }
    // Builds the error message from the resource name of the last id assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
