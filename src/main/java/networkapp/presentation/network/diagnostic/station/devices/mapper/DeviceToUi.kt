/*
 * Turns a Device into a DeviceItem row. An empty name or vendor is replaced with a localized
 * placeholder, and the optional connectivity label comes from DeviceToItemLabelUi.
 */
package networkapp.presentation.network.diagnostic.station.devices.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.network.diagnostic.station.devices.model.DeviceItem

/**
 * Map [Device] to [DeviceItem].
 */
class DeviceToUi(val context: Context) : (Device) -> DeviceItem {

    /**
     * Created once per mapper and reused for every device it maps.
     */
    val labelMapper = DeviceToItemLabelUi()

    override fun invoke(device: Device) = DeviceItem(
        id = device.id,
        name = device.primaryName.ifEmpty { context.getString(R.string.device_unknown_name) },
        vendor = device.vendor.ifEmpty { context.getString(R.string.device_unknown_vendor) },
        icon = device.icon,
        connectivityLabel = labelMapper(device)
    )
}
