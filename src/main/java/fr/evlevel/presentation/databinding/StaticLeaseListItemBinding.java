/*
 * Binds one static-lease list row, exposing its context-menu button, description, device icon, IP,
 * MAC and name views. bind checks the six ids in that order among the root's children, breaks out
 * at the first absent one and throws a NullPointerException carrying that id's resource name. When
 * all six exist, it casts the root to ConstraintLayout and passes the views to the constructor in
 * the same order. inflate builds a detached row from the layout and delegates to bind.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import common.presentation.common.ui.image.TargetImageView;

import fr.evlevel.network.R;

public final class StaticLeaseListItemBinding {
  public final ImageView contextMenuButton;

  public final TextView description;

  public final TargetImageView deviceIcon;

  public final TextView deviceIp;

  public final TextView deviceMac;

  public final TextView deviceName;

  public StaticLeaseListItemBinding(ImageView contextMenuButton, TextView description,
      TargetImageView deviceIcon, TextView deviceIp,
      TextView deviceMac, TextView deviceName) {
    this.contextMenuButton = contextMenuButton;
    this.description = description;
    this.deviceIcon = deviceIcon;
    this.deviceIp = deviceIp;
    this.deviceMac = deviceMac;
    this.deviceName = deviceName;
  }

  public static StaticLeaseListItemBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.static_lease_list_item, null, false));
  }

  public static StaticLeaseListItemBinding bind(View rootView) {
    int id;
    // A layout lacking both the device icon and the name reports the icon, the earlier of the two
    // checks.
    missingId: {
      id = R.id.context_menu_button;
      ImageView contextMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (contextMenuButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.device_icon;
      TargetImageView deviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceIcon == null) {
        break missingId;
      }

      id = R.id.device_ip;
      TextView deviceIp = ViewBindings.findChildViewById(rootView, id);
      if (deviceIp == null) {
        break missingId;
      }

      id = R.id.device_mac;
      TextView deviceMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceMac == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      // The cast follows the six lookups, so a missing child is reported before a wrong root type
      // can throw ClassCastException.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Arguments must match the constructor's six parameters in order. Four of them are TextView,
      // so a swap among the text views would compile and bind the wrong view.
      return new StaticLeaseListItemBinding(contextMenuButton, description, deviceIcon, deviceIp,
          deviceMac, deviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
