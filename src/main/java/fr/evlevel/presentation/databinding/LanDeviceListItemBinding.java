/*
 * Binds one LAN device row with an image, a name, a status and a vendor text, all required. bind
 * looks them up in that order and throws naming the first missing one. The binding keeps no
 * reference to its root, so callers that need the row view must hold the view they inflated or
 * passed in.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class LanDeviceListItemBinding {
  @NonNull
  public final TargetImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView deviceVendor;

  /**
   * Takes the image last although it is looked up first; callers must match this parameter order,
   * not the field order.
   */
  public LanDeviceListItemBinding(@NonNull final TextView deviceName,
      @NonNull final TextView deviceStatus, @NonNull final TextView deviceVendor,
      @NonNull final TargetImageView deviceImage) {
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.deviceVendor = deviceVendor;
  }

  @NonNull
  public static LanDeviceListItemBinding bind(@NonNull final View rootView) {
    // Holds the id under lookup; after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.device_image;
      TargetImageView deviceImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceImage == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_status;
      TextView deviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatus == null) {
        break missingId;
      }

      id = R.id.device_vendor;
      TextView deviceVendor = ViewBindings.findChildViewById(rootView, id);
      if (deviceVendor == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments are reordered here to match the constructor, with deviceImage passed last.
      return new LanDeviceListItemBinding(deviceName, deviceStatus, deviceVendor, deviceImage);
    }
    // For example, a row without a vendor text throws a message ending in ":id/device_vendor".
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LanDeviceListItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent, so the row's layout_ attributes are not applied until it is
    // attached.
    return bind(inflater.inflate(R.layout.lan_device_list_item, null, false));
  }
}
