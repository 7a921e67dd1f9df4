/*
 * Assembles a device's connectivity label from four mappers: text, text colour, background colour
 * and background shape. Each checks pause state and status on its own, so a paused device gets the
 * paused text, warning colours and filled shape together. The text may be null while the colours
 * still resolve.
 */
package networkapp.presentation.device.list.mapper

import android.content.Context
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceConnectivityLabelUi

class DeviceToListConnectivityLabelUi(context: Context) : Function1<Device, DeviceConnectivityLabelUi> {
    private val labelMapper = DeviceToLabelUi()
    private val labelColorMapper = DeviceToLabelColor(context)
    private val bgColorMapper = DeviceToLabelBackgroundColor(context)
    private val bgMapper = DeviceToLabelBackground()

    override operator fun invoke(device: Device): DeviceConnectivityLabelUi = DeviceConnectivityLabelUi(
        label = labelMapper(device),
        textColor = labelColorMapper(device),
        backgroundColor = bgColorMapper(device),
        background = bgMapper(device),
    )
}
