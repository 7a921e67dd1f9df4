/*
 * Builds one MAC filter list row from a presentation Device, combining its default name and vendor
 * texts, an icon and a name flag under the device id.
 */
package networkapp.presentation.network.macfilter.device.list.mapper

import android.graphics.PorterDuff

import fr.evlevel.network.R

import networkapp.presentation.device.common.mapper.DeviceToDefaultNameUi
import networkapp.presentation.device.common.mapper.DeviceToVendorUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.network.macfilter.device.list.model.MacFilterDeviceListItem

class MacFilterDeviceToListItem : (Device) -> MacFilterDeviceListItem {
    override fun invoke(device: Device): MacFilterDeviceListItem {
        val defaultNameUi = DeviceToDefaultNameUi().invoke(device)
        val vendorUi = DeviceToVendorUi.invoke(device)
        // A device with an icon value shows that URL; a null icon falls back to the generic device
        // drawable, tinted in SRC_IN mode.
        val basicUi = DeviceBasicUi(
            defaultNameUi,
            vendorUi,
            device.icon?.let { DeviceBasicUi.Icon.Url(it) }
                ?: DeviceBasicUi.Icon.Resource(R.drawable.ic_device_other, PorterDuff.Mode.SRC_IN)
        )
        // The flag is true when the primary name differs from the MAC, so an unknown entry with
        // primaryName "" gives true.
        return MacFilterDeviceListItem(
            device.id,
            basicUi,
            device.primaryName != device.mac
        )
    }
}
