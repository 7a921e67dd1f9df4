package networkapp.presentation.device.common.mapper

import java.util.Date
import networkapp.domain.device.main.model.Device
import networkapp.presentation.common.mapper.AccessPointDomainToPresentation
import networkapp.presentation.device.common.model.Device as PresentationDevice

class DeviceDomainToPresentationMapper : (Device) -> PresentationDevice {

    private val ipMapper = ConnectivityToIp()
    private val typeMapper = HostTypeToDeviceType()
    private val macMapper = Level2ToMac()
    private val accessPointMapper = AccessPointDomainToPresentation()
    private val networkControlMapper = NetworkControlDomainToPresentation()

    /**
     * Throws IllegalArgumentException when lanInterface is null, so a list mapped with this fails
     * on a single such device.
     */
    override fun invoke(device: Device): PresentationDevice {
        // A timestamp of zero or less becomes a null date; positive values are epoch milliseconds
        // for Date. Each IP comes from the most recently active connectivity of that format, or
        // null. A null canWakeOnLan counts as false.
        return PresentationDevice(
            device.id,
            lanInterface = device.lanInterface
                ?: throw IllegalArgumentException("missing lan interface"),
            status = when (device.status) {
                // Only the status type matters here; the data carried by Reachable and Unreachable
                // is dropped.
                Device.ConnectivityStatus.Blocked -> PresentationDevice.Status.BLOCKED
                is Device.ConnectivityStatus.Reachable -> PresentationDevice.Status.CONNECTED
                is Device.ConnectivityStatus.Unreachable -> PresentationDevice.Status.DISCONNECTED
            },
            lastConnectedDate = if (device.lastTimeReachable > 0)
                Date(device.lastTimeReachable) else null,
            firstConnectedDate = if (device.firstTimeReachable > 0)
                Date(device.firstTimeReachable) else null,
            connectedSinceDate = device.connectedSince?.let { Date(it.toLong()) },
            primaryName = device.primaryName,
            name = device.defaultName,
            descriptionIcon = device.hostType.icon,
            descriptionType = typeMapper(device.hostType),
            ipV4 = ipMapper(
                    device.level3Connect,
                    Device.Level3Connectivity.AddressFormat.IPV4
            ),
            ipV6 = ipMapper(
                    device.level3Connect,
                    Device.Level3Connectivity.AddressFormat.IPV6
            ),
            mac = macMapper(device.level2Identifier),
            vendorName = device.vendorName,
            isNew = device.isNew,
            accessPoint = device.accessPoint?.let(accessPointMapper),
            networkControl = device.networkControl?.let(networkControlMapper),
            canWakeOnLan = device.canWakeOnLan == true,
            canBeBlocked = device.canBeBlocked,
        )
    }
}
