/*
 * Turns a MAC filter entry into the shared presentation Device. Known entries go through the
 * general device mapper, while unknown ones get a Device built from only their id and MAC, flagged
 * with isUnknown.
 */
package networkapp.presentation.network.macfilter.device.list.mapper

import networkapp.domain.common.model.MacFilterDevice
import networkapp.presentation.device.common.mapper.DeviceDomainToPresentationMapper
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceType

class MacFilterDeviceToPresentation : (MacFilterDevice) -> Device {
    /**
     * One mapper instance is created with this object and reused for every known entry it
     * converts.
     */
    private val deviceMapper = DeviceDomainToPresentationMapper()
    override fun invoke(device: MacFilterDevice): Device {
        // Used as an expression with no else branch, this when compiles only because Known and
        // UnKnown cover every MacFilterDevice subtype, so a new subtype needs its own branch here.
        return when (device) {
            is MacFilterDevice.Known -> deviceMapper(device.device)
            is MacFilterDevice.UnKnown -> {
                // An unknown device carries only an id and a MAC. The other text fields are empty,
                // the optional ones null, the times 0, the status DISCONNECTED and the type UNKNOWN/OTHER.
                Device(
                    id = device.id,
                    status = Device.Status.DISCONNECTED,
                    lastTimeReachable = 0L,
                    firstTimeReachable = 0L,
                    primaryName = "",
                    defaultName = "",
                    icon = null,
                    type = DeviceType(DeviceType.Type.UNKNOWN, null, null, DeviceType.Category.OTHER),
                    ipv4 = null,
                    ipv6 = null,
                    mac = device.mac,
                    vendor = "",
                    isNew = false,
                    accessPoint = null,
                    networkControl = null,
                    canWakeUp = false,
                    isUnknown = true,
                    lanInterface = ""
                )
            }
        }
    }
}
