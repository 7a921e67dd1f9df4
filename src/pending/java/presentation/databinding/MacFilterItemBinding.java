/*
 * Binds one MAC filter row: a delete image button, a device icon and two text views for name and
 * vendor. bind resolves the four ids in field order and builds the object only when all of them
 * exist. The first id that is absent is reported by resource name through a NullPointerException.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class MacFilterItemBinding {
  /**
   * Declared as ImageButton, so the layout must use ImageButton or a subclass for this id; a plain
   * ImageView fails the cast after lookup.
   */
  @NonNull
  public final ImageButton macFilterDelete;

  @NonNull
  public final TargetImageView macFilterDeviceIcon;

  @NonNull
  public final TextView macFilterDeviceName;

  @NonNull
  public final TextView macFilterDeviceVendor;

  public MacFilterItemBinding(@NonNull ImageButton macFilterDelete,
      @NonNull TargetImageView macFilterDeviceIcon,
      @NonNull TextView macFilterDeviceName, @NonNull TextView macFilterDeviceVendor) {
    this.macFilterDelete = macFilterDelete;
    this.macFilterDeviceIcon = macFilterDeviceIcon;
    this.macFilterDeviceName = macFilterDeviceName;
    this.macFilterDeviceVendor = macFilterDeviceVendor;
  }

  @NonNull
  public static MacFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.mac_filter_item, null, false));
  }

  @NonNull
  public static MacFilterItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.macFilterDelete;
      ImageButton macFilterDelete = ViewBindings.findChildViewById(rootView, id);
      if (macFilterDelete == null) {
        break missingId;
      }

      id = R.id.macFilterDeviceIcon;
      TargetImageView macFilterDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (macFilterDeviceIcon == null) {
        break missingId;
      }

      // Name and vendor are both TextViews, so swapping their lookups or constructor arguments
      // compiles but shows each text in the other's place.
      id = R.id.macFilterDeviceName;
      TextView macFilterDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (macFilterDeviceName == null) {
        break missingId;
      }

      id = R.id.macFilterDeviceVendor;
      TextView macFilterDeviceVendor = ViewBindings.findChildViewById(rootView, id);
      if (macFilterDeviceVendor == null) {
        break missingId;
      }

      return new MacFilterItemBinding(macFilterDelete,
          macFilterDeviceIcon, macFilterDeviceName, macFilterDeviceVendor);
    }
    // For example, if only macFilterDeviceVendor is missing, the three earlier lookups pass and
    // the message ends with id/macFilterDeviceVendor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
