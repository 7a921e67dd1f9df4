package networkapp.presentation.network.macfilter.device.list.mapper

import networkapp.domain.common.model.MacFilterDevice
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceType

class MacFilterDeviceToPresentation : (MacFilterDevice) -> Device {
    /**
     * Created once and reused for every Known device mapped.
     */
    private val deviceMapper = DeviceDomainToPresentationMapper()
    override fun invoke(device: MacFilterDevice): Device {
        return when (device) {
            is MacFilterDevice.Known -> deviceMapper(device.device)
            is MacFilterDevice.UnKnown -> {
                // An unknown device carries only an id and a MAC. The other text fields are empty,
                // the optional ones null, the status DISCONNECTED and the type UNKNOWN/OTHER.
                Device(
                    device.id,
                    "",
                    Device.Status.DISCONNECTED,
                    null,
                    null,
                    null,
                    "",
                    "",
                    null,
                    DeviceType(DeviceType.Type.UNKNOWN, null, null, DeviceType.Category.OTHER),
                    null,
                    null,
                    device.mac,
                    "",
                    false,
                    null,
                    null,
                    false,
                    false,
                    true
                )
            }
        }
    }
}
