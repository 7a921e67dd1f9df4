/*
 * Binds the connected devices layout: a device list plus an empty-state section described by a
 * nested NoDeviceBinding. bind finds the list, then finds the child with the equipmentNoDevice ID
 * and passes it to NoDeviceBinding.bind, so that nested binding's checks run inside this call. The
 * FrameLayout root cast comes last.
 */
package fr.evlevel.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;

import fr.evlevel.lib.ui.core.view.list.OverScrollingRecyclerView;
import fr.evlevel.network.R;

public final class EquipmentConnectedDevicesBinding {

    public final OverScrollingRecyclerView equipmentDeviceList;
    /**
     * Nested binding built from the child found under equipmentNoDevice, not from a separate
     * inflation.
     */
    public final NoDeviceBinding equipmentNoDevice;

    public EquipmentConnectedDevicesBinding(final OverScrollingRecyclerView equipmentDeviceList, final NoDeviceBinding equipmentNoDevice) {
        this.equipmentDeviceList = equipmentDeviceList;
        this.equipmentNoDevice = equipmentNoDevice;
    }

    public static EquipmentConnectedDevicesBinding bind(final View root) {
        final OverScrollingRecyclerView equipmentDeviceList = ViewBindings.findChildViewById(root, R.id.equipmentDeviceList);
        if (equipmentDeviceList == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.equipmentDeviceList)));
        }
        // The child is fetched as a plain View because it is handed to NoDeviceBinding.bind rather
        // than stored directly.
        final View noDeviceView = ViewBindings.findChildViewById(root, R.id.equipmentNoDevice);
        if (noDeviceView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.equipmentNoDevice)));
        }
        // Any exception from the nested bind propagates out of this method, so no
        // EquipmentConnectedDevicesBinding is returned.
        final NoDeviceBinding equipmentNoDevice = NoDeviceBinding.bind(noDeviceView);
        final FrameLayout rootView = (FrameLayout) root;

        return new EquipmentConnectedDevicesBinding(equipmentDeviceList, equipmentNoDevice);
    }

    public static EquipmentConnectedDevicesBinding inflate(final LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.equipment_connected_devices, null, false));
    }

}
