/*
 * Holds typed references to the views of the device_detail_content layout, so callers do not have
 * to look them up again. inflate builds the layout with no parent and hands it to bind. bind finds
 * each required child by id in a fixed order and wraps the connection child in
 * DeviceDetailConnectionBinding. The instance is built only when every lookup succeeds. The first
 * id that is not found ends the search and becomes a NullPointerException naming that resource,
 * and the final fields never change after construction.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton;
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper;
import fr.evlevel.network.R;

public final class DeviceDetailContentBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final DynamicStyleButton deviceDetailBlock;

  @NonNull
  public final DeviceDetailConnectionBinding deviceDetailConnectionItem;

  @NonNull
  public final MaterialButton deviceDetailRemove;

  @NonNull
  public final ListItemWrapper deviceName;

  @NonNull
  public final ListItemWrapper deviceOtherInfo;

  @NonNull
  public final ListItemWrapper deviceProfile;

  @NonNull
  public final ListItemWrapper deviceVendor;

  public DeviceDetailContentBinding(@NonNull LinearLayout rootView,
      @NonNull DynamicStyleButton deviceDetailBlock,
      @NonNull DeviceDetailConnectionBinding deviceDetailConnectionItem,
      @NonNull MaterialButton deviceDetailRemove, @NonNull ListItemWrapper deviceName,
      @NonNull ListItemWrapper deviceOtherInfo, @NonNull ListItemWrapper deviceProfile,
      @NonNull ListItemWrapper deviceVendor) {
    this.rootView = rootView;
    this.deviceDetailBlock = deviceDetailBlock;
    this.deviceDetailConnectionItem = deviceDetailConnectionItem;
    this.deviceDetailRemove = deviceDetailRemove;
    this.deviceName = deviceName;
    this.deviceOtherInfo = deviceOtherInfo;
    this.deviceProfile = deviceProfile;
    this.deviceVendor = deviceVendor;
  }

  @NonNull
  public static DeviceDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the tree detached, and the root's layout_*
    // attributes get no LayoutParams until the caller adds it to a container.
    return bind(inflater.inflate(R.layout.device_detail_content, null, false));
  }

  @NonNull
  public static DeviceDetailContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.deviceDetailBlock;
      // findChildViewById searches under rootView and casts the result to the declared type, so a
      // view with this id but another class throws ClassCastException instead of breaking out.
      DynamicStyleButton deviceDetailBlock = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailBlock == null) {
        break missingId;
      }

      id = R.id.deviceDetailConnectionItem;
      View deviceDetailConnectionItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailConnectionItem == null) {
        break missingId;
      }
      // Binding the included view here means that a view missing inside it fails in
      // DeviceDetailConnectionBinding.bind, before the later lookups in this method run.
      DeviceDetailConnectionBinding binding_deviceDetailConnectionItem = DeviceDetailConnectionBinding.bind(deviceDetailConnectionItem);

      id = R.id.deviceDetailRemove;
      MaterialButton deviceDetailRemove = ViewBindings.findChildViewById(rootView, id);
      if (deviceDetailRemove == null) {
        break missingId;
      }

      id = R.id.device_name;
      ListItemWrapper deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_other_info;
      ListItemWrapper deviceOtherInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceOtherInfo == null) {
        break missingId;
      }

      id = R.id.device_profile;
      ListItemWrapper deviceProfile = ViewBindings.findChildViewById(rootView, id);
      if (deviceProfile == null) {
        break missingId;
      }

      id = R.id.device_vendor;
      ListItemWrapper deviceVendor = ViewBindings.findChildViewById(rootView, id);
      if (deviceVendor == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new DeviceDetailContentBinding((LinearLayout) rootView, deviceDetailBlock,
          binding_deviceDetailConnectionItem, deviceDetailRemove, deviceName, deviceOtherInfo,
          deviceProfile, deviceVendor);
    }
    // id still holds the last value set before the break, so if only deviceVendor is missing the
    // message ends in ":id/device_vendor", the resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
