/*
 * Turns one device into the name, secondary text and icon of a list row, where the secondary text
 * depends on the sort type the instance was built with. The mappers are created once per instance
 * and reused for every device.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context

import fr.evlevel.lib.ui.core.model.ParametricStringUi

import networkapp.presentation.device.common.mapper.DeviceToDefaultNameUi
import networkapp.presentation.device.common.mapper.DeviceToIconUi
import networkapp.presentation.device.common.mapper.DeviceToVendorUi
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.common.model.DeviceSortType

class DeviceListItemToBasicUi(context: Context, val sortType: DeviceSortType) : (Device) -> DeviceBasicUi {
    private val nameMapper = DeviceToDefaultNameUi()
    private val vendorMapper = DeviceToVendorUi
    private val firstConnexionMapper = DeviceToFirstConnexionUi(context)
    private val disconnectionMapper = DeviceToDisconnectionUi(context)
    private val iconMapper = DeviceToIconUi

    override fun invoke(device: Device): DeviceBasicUi {
        // The secondary line depends on the sort type
        val mapper: (Device) -> ParametricStringUi = when (sortType) {
            DeviceSortType.NAME -> vendorMapper
            DeviceSortType.DEVICE_TYPE -> vendorMapper
            DeviceSortType.CONNEXION_TYPE -> vendorMapper
            // Sorting by first connection shows the first-connection text instead of the vendor.
            DeviceSortType.FIRST_CONNECTION -> firstConnexionMapper
            // When sorting by disconnection, connected devices have no disconnection to show, so
            // they keep the vendor line; only disconnected or blocked devices get the
            // disconnection text.
            DeviceSortType.DISCONNECTION -> if (device.status == Device.Status.CONNECTED) {
                vendorMapper
            } else {
                disconnectionMapper
            }
        }

        return DeviceBasicUi(
            nameMapper(device),
            mapper(device),
            iconMapper(device),
        )
    }
}
