package networkapp.presentation.device.common.mapper

import java.util.Date
import networkapp.domain.device.main.model.Device
import networkapp.presentation.common.mapper.AccessPointDomainToPresentation
import networkapp.presentation.device.common.model.Device as PresentationDevice

/**
 * With [ignoreName] (the default) a device of unknown type counts as unknown even when it has a
 * name; otherwise only an unknown device without a name does.
 */
class DeviceDomainToPresentationMapper(private val ignoreName: Boolean = true) : (Device) -> PresentationDevice {

    private val ipMapper = ConnectivityToIp()
    private val accessPointMapper = AccessPointDomainToPresentation()

    override fun invoke(device: Device): PresentationDevice {
        // Each IP comes from the most recently active connectivity of that format, or null. A
        // null canWakeOnLan counts as false.
        return PresentationDevice(
            id = device.id,
            status = when (device.status) {
                // Only the status type matters here; the data carried by Reachable and Unreachable
                // is dropped.
                Device.ConnectivityStatus.Blocked -> PresentationDevice.Status.BLOCKED
                is Device.ConnectivityStatus.Reachable -> PresentationDevice.Status.CONNECTED
                is Device.ConnectivityStatus.Unreachable -> PresentationDevice.Status.DISCONNECTED
            },
            lastTimeReachable = device.lastTimeReachable,
            firstTimeReachable = device.firstTimeReachable,
            primaryName = device.primaryName,
            defaultName = device.defaultName,
            icon = device.hostType.icon,
            type = HostTypeToDeviceType(device.hostType),
            ipv4 = ipMapper(device.level3Connect, Device.Level3Connectivity.AddressFormat.IPV4),
            ipv6 = ipMapper(device.level3Connect, Device.Level3Connectivity.AddressFormat.IPV6),
            mac = Level2ToMac(device.level2Identifier),
            vendor = device.vendorName,
            isNew = device.isNew,
            accessPoint = device.accessPoint?.let(accessPointMapper),
            networkControl = device.networkControl?.let(NetworkControlDomainToPresentation),
            canWakeUp = device.canWakeOnLan == true,
            isUnknown = device.hostType.type == Device.HostType.Type.UNKNOWN &&
                (ignoreName || device.primaryName.isEmpty()),
            lanInterface = device.lanInterface.orEmpty(),
            canBeBlocked = device.canBeBlocked,
            connectionDate = device.sessionStart?.let(::Date),
        )
    }
}
