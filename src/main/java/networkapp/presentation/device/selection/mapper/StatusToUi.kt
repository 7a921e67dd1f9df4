package networkapp.presentation.device.selection.mapper

import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.selection.model.DeviceStatusSelectionUi

object StatusToUi : (Device.Status) -> DeviceStatusSelectionUi.Status {

    override fun invoke(status: Device.Status): DeviceStatusSelectionUi.Status {
        return when (status) {
            Device.Status.CONNECTED -> DeviceStatusSelectionUi.Status.CONNECTED
            // Blocked devices are shown as disconnected, so the selection list has only two
            // sections.
            Device.Status.BLOCKED,
            Device.Status.DISCONNECTED -> DeviceStatusSelectionUi.Status.DISCONNECTED
        }
    }
}
