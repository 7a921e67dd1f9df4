/*
 * Binds the equipment_connected_devices layout: a FrameLayout root holding a device list and an
 * included view. The included view is wrapped in a NoDeviceBinding, and callers get the list plus
 * that nested binding.
 */
package presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class EquipmentConnectedDevicesBinding {
  @NonNull
  public final OverScrollingRecyclerView equipmentDeviceList;

  @NonNull
  public final NoDeviceBinding equipmentNoDevice;

  public EquipmentConnectedDevicesBinding(@NonNull OverScrollingRecyclerView equipmentDeviceList,
      @NonNull NoDeviceBinding equipmentNoDevice) {
    this.equipmentDeviceList = equipmentDeviceList;
    this.equipmentNoDevice = equipmentNoDevice;
  }

  @NonNull
  public static EquipmentConnectedDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.equipment_connected_devices, null, false));
  }

  @NonNull
  public static EquipmentConnectedDevicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.equipmentDeviceList;
      OverScrollingRecyclerView equipmentDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (equipmentDeviceList == null) {
        break missingId;
      }

      // The included view is looked up as a plain View because its children are reached through
      // its own binding class, not through fields here.
      id = R.id.equipmentNoDevice;
      View equipmentNoDevice = ViewBindings.findChildViewById(rootView, id);
      if (equipmentNoDevice == null) {
        break missingId;
      }
      // The nested bind runs only after the included root was found, so a missing include is
      // reported under this layout's id and never reaches NoDeviceBinding.bind.
      NoDeviceBinding binding_equipmentNoDevice = NoDeviceBinding.bind(equipmentNoDevice);

      // The FrameLayout cast is the final check; it can fail only when both children were found.
      FrameLayout frameLayout = (FrameLayout) rootView;

      return new EquipmentConnectedDevicesBinding(equipmentDeviceList, binding_equipmentNoDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
