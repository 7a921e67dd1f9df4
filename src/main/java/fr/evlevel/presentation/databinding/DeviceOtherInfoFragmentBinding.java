/*
 * Binds the device detail section that shows first activity, IPv4, IPv6 and MAC entries, each as a
 * ListItemWrapper. inflate creates the layout detached from any parent and hands its root to bind.
 * bind looks the four views up in field order and stops at the first one missing. After all four
 * are found, it checks that the root is a LinearLayout before building the binding.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class DeviceOtherInfoFragmentBinding {
  @NonNull
  public final ListItemWrapper deviceFirstActivity;

  @NonNull
  public final ListItemWrapper deviceIpv4;

  @NonNull
  public final ListItemWrapper deviceIpv6;

  @NonNull
  public final ListItemWrapper deviceMac;

  /**
   * Receives the four views in the same order bind finds them and stores each in the field of the
   * same name.
   */
  public DeviceOtherInfoFragmentBinding(@NonNull ListItemWrapper deviceFirstActivity,
      @NonNull ListItemWrapper deviceIpv4, @NonNull ListItemWrapper deviceIpv6,
      @NonNull ListItemWrapper deviceMac) {
    this.deviceFirstActivity = deviceFirstActivity;
    this.deviceIpv4 = deviceIpv4;
    this.deviceIpv6 = deviceIpv6;
    this.deviceMac = deviceMac;
  }

  @NonNull
  public static DeviceOtherInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.device_other_info_fragment, null, false));
  }

  @NonNull
  public static DeviceOtherInfoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run first activity, IPv4, IPv6, then MAC, so with several views absent the error
    // names the earliest of them.
    missingId: {
      id = R.id.device_first_activity;
      ListItemWrapper deviceFirstActivity = ViewBindings.findChildViewById(rootView, id);
      if (deviceFirstActivity == null) {
        break missingId;
      }

      id = R.id.device_ipv4;
      ListItemWrapper deviceIpv4 = ViewBindings.findChildViewById(rootView, id);
      if (deviceIpv4 == null) {
        break missingId;
      }

      id = R.id.device_ipv6;
      ListItemWrapper deviceIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (deviceIpv6 == null) {
        break missingId;
      }

      id = R.id.device_mac;
      ListItemWrapper deviceMac = ViewBindings.findChildViewById(rootView, id);
      if (deviceMac == null) {
        break missingId;
      }

      // The layout root is expected to be a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;
      return new DeviceOtherInfoFragmentBinding(deviceFirstActivity,
          deviceIpv4, deviceIpv6, deviceMac);
    }
    // Turns the numeric id left in id into its resource name so the exception points at the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
