/*
 * Gathers what a port forwarding screen needs for one box: the devices a rule can target, the
 * current rules with the gateway address and netmask, and the allowed source port range. Each
 * suspend method starts its independent repository calls in parallel with async inside
 * coroutineScope, so a failure in one call cancels the others and reaches the caller. The port
 * range call is the exception and falls back to a default.
 */
package networkapp.domain.network.usecase

import common.data.connexion.repository.ConnectionRepositoryImpl
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.network.repository.DhcpSettingsRepositoryImpl
import networkapp.data.network.repository.PortForwardingRepositoryImpl
import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.Device.Level3Connectivity.AddressFormat
import networkapp.domain.equipment.usecase.DeviceFilter
import networkapp.domain.network.model.PortForwardingConfig
import networkapp.domain.network.model.PortForwardingDevice

class PortForwardingUseCase(
    val repository: PortForwardingRepositoryImpl,
    val dhcpRepository: DhcpSettingsRepositoryImpl,
    val lanRepository: LanRepositoryImpl,
    val connectionRepository: ConnectionRepositoryImpl
) {

    suspend fun getDevices(boxId: String): List<PortForwardingDevice> = coroutineScope {
        val dhcpStaticLeases = async {
            dhcpRepository.getDhcpStaticLeases(boxId)
        }

        val hosts = async {
            lanRepository.getDevices(boxId, "pub")
        }

        val guests = async {
            // Guest-network devices are kept only while reachable, but every device from "pub" is
            // kept.
            lanRepository.getDevices(boxId, "wifiguest").filter {
                it.status is Device.ConnectivityStatus.Reachable
            }
        }

        val domain = hosts.await() + guests.await()
        domain
            .filter { it.level3Connect.any { conn -> conn.addressFormat == AddressFormat.IPV4 } }
            .let { DeviceFilter.filter(it) }
            .mapNotNull {
                // Later awaits return the already-fetched leases; each device is matched to a
                // lease by comparing its MAC with the lease's mac field.
                val fix = dhcpStaticLeases.await()
                    .firstOrNull { lease -> lease.mac == it.level2Identifier.value }

                // A static DHCP lease takes precedence over the device's current IPv4 address
                val ip = fix?.ip
                    ?: it.level3Connect.first { level3 -> level3.addressFormat == AddressFormat.IPV4 }.address
                // This is null when both names are empty.
                val primaryName = it.primaryName.takeIf { name -> name.isNotEmpty() }
                    ?: it.defaultName.takeIf { name -> name.isNotEmpty() }

                // A device with no static lease and a null IPv4 address is dropped from the
                // result.
                if (ip != null) PortForwardingDevice(primaryName, it, ip, fix) else null
            }
    }

    suspend fun getPortForwardingConfig(boxId: String): PortForwardingConfig = coroutineScope {
        val dhcpConfig = async {
            dhcpRepository.getDhcpConfiguration(boxId)
        }
        val portForwardingConfig = async {
            repository.getPortForwardingList(boxId)
        }

        PortForwardingConfig(
            portForwardingList = portForwardingConfig.await().sortedBy { it.id },
            gatewayIp = dhcpConfig.await().gatewayIp,
            netmask = dhcpConfig.await().netmask
        )
    }

    /**
     * @return valid source port range
     */
    suspend fun getValidSourcePortRange(boxId: String): IntRange {
        return try {
            connectionRepository.getRemoteAccessPortRange(boxId)
        } catch (exception: Exception) {
            // If the call throws any exception, the full range from 1 to 65535 is used.
            1..65535
        }
    }
}
