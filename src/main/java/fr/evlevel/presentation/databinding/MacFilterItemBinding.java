/*
 * Binds one MAC filter list row, which holds a device icon, name and vendor texts, and a delete
 * button. bind checks the four children by id, delete button first and vendor last. It builds the
 * binding only when all four are present and otherwise throws naming the first missing id. The
 * icon is a TargetImageView from the common presentation package rather than a plain ImageView.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class MacFilterItemBinding {
  public final ImageButton macFilterDelete;

  public final TargetImageView macFilterDeviceIcon;

  public final TextView macFilterDeviceName;

  public final TextView macFilterDeviceVendor;

  public MacFilterItemBinding(ImageButton macFilterDelete, TargetImageView macFilterDeviceIcon,
      TextView macFilterDeviceName, TextView macFilterDeviceVendor) {
    this.macFilterDelete = macFilterDelete;
    this.macFilterDeviceIcon = macFilterDeviceIcon;
    this.macFilterDeviceName = macFilterDeviceName;
    this.macFilterDeviceVendor = macFilterDeviceVendor;
  }

  public static MacFilterItemBinding inflate(LayoutInflater inflater) {
    // With a null parent, layout_ attributes on the row root are not turned into LayoutParams, so
    // the row's size depends on the container that later adds it.
    return bind(inflater.inflate(R.layout.mac_filter_item, null, false));
  }

  public static MacFilterItemBinding bind(View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.macFilterDelete;
      ImageButton macFilterDelete = ViewBindings.findChildViewById(rootView, id);
      if (macFilterDelete == null) {
        break missingId;
      }

      id = R.id.macFilterDeviceIcon;
      // The lookup is typed as TargetImageView, so a layout giving this id to another view type
      // fails with ClassCastException rather than the missing-view error.
      TargetImageView macFilterDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (macFilterDeviceIcon == null) {
        break missingId;
      }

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

      return new MacFilterItemBinding(macFilterDelete, macFilterDeviceIcon, macFilterDeviceName,
          macFilterDeviceVendor);
    }
    // Only breaks reach here; a full pass returns from inside the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
