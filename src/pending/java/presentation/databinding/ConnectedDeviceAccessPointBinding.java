/*
 * Wraps the access-point card layout so callers reach its gateway and signal icon and text views
 * as typed fields instead of repeated lookups. inflate builds the view tree from the layout
 * resource and hands the root to bind. bind finds each child by id, stops at the first absent one,
 * and calls the constructor only once all five are found. DeviceDetailConnectionBinding calls this
 * bind on an included copy of the same layout.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import fr.evlevel.network.R;

public final class ConnectedDeviceAccessPointBinding {
  /**
   * Root of the layout; bind casts the view it is given to this card type, so a root of any other
   * type ends in ClassCastException before anything is built.
   */
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final ImageView deviceDetailGatewayIcon;

  @NonNull
  public final TextView deviceDetailGatewayName;

  @NonNull
  public final ImageView deviceDetailSignalIcon;

  @NonNull
  public final TextView deviceDetailSignalName;

  public ConnectedDeviceAccessPointBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView deviceDetailGatewayIcon, @NonNull TextView deviceDetailGatewayName,
      @NonNull ImageView deviceDetailSignalIcon, @NonNull TextView deviceDetailSignalName) {
    this.rootView = rootView;
    this.deviceDetailGatewayIcon = deviceDetailGatewayIcon;
    this.deviceDetailGatewayName = deviceDetailGatewayName;
    this.deviceDetailSignalIcon = deviceDetailSignalIcon;
    this.deviceDetailSignalName = deviceDetailSignalName;
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the caller must add rootView to a
   * container itself.
   */
  @NonNull
  public static ConnectedDeviceAccessPointBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.connected_device_access_point, null, false));
  }

  @NonNull
  public static ConnectedDeviceAccessPointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.deviceDetailGatewayIcon;
      ImageView deviceDetailGatewayIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailGatewayIcon == null) {
        break missingId;
      }

      id = R.id.deviceDetailGatewayName;
      TextView deviceDetailGatewayName = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailGatewayName == null) {
        break missingId;
      }

      id = R.id.deviceDetailSignalIcon;
      ImageView deviceDetailSignalIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailSignalIcon == null) {
        break missingId;
      }

      id = R.id.deviceDetailSignalName;
      TextView deviceDetailSignalName = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailSignalName == null) {
        break missingId;
      }

      // This child must be present too: a layout without it fails here, although no field keeps
      // it.
      id = R.id.linearLayout2;
      ConstraintLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      return new ConnectedDeviceAccessPointBinding((MaterialCardView) rootView,
          deviceDetailGatewayIcon, deviceDetailGatewayName, deviceDetailSignalIcon,
          deviceDetailSignalName);
    }
    // id still holds the id whose lookup failed, because each step sets it before searching; if
    // deviceDetailSignalIcon is absent the message ends in a name of the form
    // package:id/deviceDetailSignalIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
