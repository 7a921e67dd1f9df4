package networkapp.domain.network.usecase

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import networkapp.data.device.repository.LanRepositoryImpl
import networkapp.data.network.repository.DhcpSettingsRepositoryImpl
import networkapp.domain.device.main.model.Device
import networkapp.domain.equipment.usecase.DeviceFilter
import networkapp.domain.network.mapper.DhcpConfigurationDnsServerCountMapper
import networkapp.domain.network.model.DhcpConfiguration
import networkapp.domain.network.model.DhcpSettings
import networkapp.domain.network.model.Ip
import networkapp.domain.network.model.IpRangeValidity
import networkapp.domain.network.model.IpValidity
import kotlin.text.Regex

/**
 * @param repository : [DhcpSettingsRepositoryImpl]
 */
class DhcpSettingsUseCase(
    val repository: DhcpSettingsRepositoryImpl, val lanRepository: LanRepositoryImpl
) {

    /**
     * The caller gets the DNS servers that went through the mapper, which may differ from the list
     * sent.
     */
    suspend fun setDnsServers(deviceId: String, dnsServers: List<String>): List<String> =
        DhcpConfigurationDnsServerCountMapper().invoke(
            repository.setDnsServers(
                deviceId,
                dnsServers
            )
        ).dnsServers


    /**
     * Sends the DHCP range; gateway and netmask only serve the validation ([getIpRangeValidity]).
     */
    suspend fun setDhcpIpRange(boxId: String, start: String, end: String) =
        repository.setDhcpIpRange(boxId, start, end)

    /**
     * Both ends must be in the gateway's network ([getIpValidity]), then the start must not come after the end.
     */
    fun getIpRangeValidity(start: String, end: String, gatewayIp: String, netmask: String): IpRangeValidity {
        val gateway = Ip.parse(gatewayIp)
        val mask = Ip.parse(netmask)
        val startValidity = getIpValidity(start, gateway, mask)
        val endValidity = getIpValidity(end, gateway, mask)
        return when {
            startValidity != IpValidity.VALID || endValidity != IpValidity.VALID ->
                IpRangeValidity.InvalidIp(startValidity, endValidity)
            Ip.parse(start).value > Ip.parse(end).value -> IpRangeValidity.InvalidRange
            else -> IpRangeValidity.Valid
        }
    }

    private suspend fun getDhcpConfiguration(deviceId: String): DhcpConfiguration {
        return DhcpConfigurationDnsServerCountMapper().invoke(repository.getDhcpConfiguration(deviceId))
    }

    /**
     * Get DNS servers and static leases.
     *
     * @return [DhcpSettings]
     */
    suspend fun getDhcpSettings(boxId: String): DhcpSettings = coroutineScope {
        // Both requests run concurrently. If one fails, the scope cancels the other and rethrows.
        val deferredDnsServers = async { getDhcpConfiguration(boxId) }
        val deferredStaticLeases = async { repository.getDhcpStaticLeases(boxId) }
        DhcpSettings(deferredDnsServers.await(), deferredStaticLeases.await())
    }

    /**
     * Get available devices.
     *
     * Available devices are devices to which you can assign a static lease,
     * i.e. LAN devices and reachable guest Wi-Fi devices which have not been assigned a static lease yet.
     *
     * @return the filtered list of available devices
     */
    suspend fun getStaticLeaseAvailableDevices(boxId: String): List<Device> = coroutineScope {
        val deferredStaticLeasesMac =
            async { repository.getDhcpStaticLeases(boxId).map { it.mac } }
        //Only devices with hosts level 3 connectivity and guestwifi level3 connectivity
        val deferredHostList =
            async { lanRepository.getDevices(boxId, "pub") }
        // Only guest devices are filtered by reachability. LAN devices are all kept.
        val deferredGuestList = async {
            lanRepository.getDevices(boxId, "wifiguest").filter { it.status is Device.ConnectivityStatus.Reachable }
        }
        val hostList = deferredHostList.await()
        val guestList = deferredGuestList.await()
        val availableDevices = (hostList + guestList).filter {
            // The deferred is awaited once per device, but after it completes each await returns
            // the same cached list. The MAC match is an exact string comparison, so letter case
            // matters.
            !deferredStaticLeasesMac.await().contains(it.level2Identifier.value)
        }
        DeviceFilter.filter(availableDevices)
    }

    companion object {

        /**
         * Mac address REGEX value.
         */
        internal val REGEX_MAC_ADDRESS =
            Regex(pattern = "([0-9A-Fa-f]{2}:){5}[0-9A-Fa-f]{2}")

        /**
         * Extract network IP start pattern.
         *
         * With "192.168.1.1" gateway and "255.255.255.0" netmask, prefix is "192.168.1.".
         * It's use to validate that static lease ip matches netmask and gateway.
         *
         * Returned prefix includes last "." unless all netmask parts are non-zero.
         *
         * @param gatewayIpString : gateway IP address
         * @param netmaskString : netmask
         */
        fun getIpPrefix(gatewayIpString: String, netmaskString: String): String {
            val gatewayIp = Ip.parse(gatewayIpString)
            val netmaskIp = Ip.parse(netmaskString)
            val netmaskZeroCount = netmaskIp.parts.count { it != 0 }
            return gatewayIp.parts
                .subList(0, netmaskZeroCount)
                .joinToString(".")
                .run {
                    // The trailing dot is added only when some part is dropped. With four non-zero
                    // parts the whole gateway comes back with no dot.
                    if (netmaskZeroCount < 4) "$this." else this
                }
        }

        /**
         * Get IP validity.
         *
         * Perform two checks, parse data and verify that IP is in range.
         *
         * @param ipString : IP to be validated
         * @param gatewayIp : Gateway parsed IP
         * @param netmaskIp : Netmask parsed IP
         */
        internal fun getIpValidity(ipString: String, gatewayIp: Ip, netmaskIp: Ip): IpValidity {
            val netmaskLongVal = netmaskIp.value
            return try {
                val ip = Ip.parse(ipString)
                when {
                    // An incomplete address is reported as a syntax error before any network
                    // comparison.
                    !ip.isComplete -> IpValidity.INVALID_SYNTAX
                    Ip.fromValue(ip.value.and(netmaskLongVal)) != Ip.fromValue(gatewayIp.value.and(netmaskLongVal)) -> IpValidity.OUT_OF_NETWORK
                    else -> IpValidity.VALID
                }
            } catch (e: NumberFormatException) {
                // Only parse failures become INVALID_SYNTAX. Other exceptions still propagate.
                IpValidity.INVALID_SYNTAX
            }
        }

        /**
         * Get IP validity.
         *
         * Only check for data parse.
         *
         * @param ipString : IP to be validated
         */
        fun getSimpleIpValidity(ipString: String): IpValidity {
            return try {
                val ip = Ip.parse(ipString)
                if (ip.isComplete) IpValidity.VALID else IpValidity.INVALID_SYNTAX
            } catch (e: NumberFormatException) {
                IpValidity.INVALID_SYNTAX
            }
        }
    }

}
