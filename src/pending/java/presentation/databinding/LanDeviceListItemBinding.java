/*
 * Binds one LAN device row: a TargetImageView for the picture and three text views for name,
 * status and vendor. The root is neither cast nor stored, so any View root is accepted. bind needs
 * only the four ids device_image, device_name, device_status and device_vendor beneath it, checked
 * in that order.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class LanDeviceListItemBinding {
  /**
   * The view under device_image must be a TargetImageView or a subclass, or the assignment after
   * lookup throws ClassCastException.
   */
  @NonNull
  public final TargetImageView deviceImage;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceStatus;

  @NonNull
  public final TextView deviceVendor;

  public LanDeviceListItemBinding(@NonNull TargetImageView deviceImage,
      @NonNull TextView deviceName,
      @NonNull TextView deviceStatus, @NonNull TextView deviceVendor) {
    this.deviceImage = deviceImage;
    this.deviceName = deviceName;
    this.deviceStatus = deviceStatus;
    this.deviceVendor = deviceVendor;
  }

  @NonNull
  public static LanDeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.lan_device_list_item, null, false));
  }

  @NonNull
  public static LanDeviceListItemBinding bind(@NonNull View rootView) {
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

      // The three TextViews share a type, so swapping name, status or vendor here compiles but
      // puts each text in the wrong view.
      return new LanDeviceListItemBinding(deviceImage, deviceName,
          deviceStatus, deviceVendor);
    }
    // The first absent id in lookup order is the one named; for example, a row lacking both status
    // and vendor reports only device_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
