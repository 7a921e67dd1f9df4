/*
 * Checks the network mappers one input shape at a time: Wi-Fi access points joined with their BSS,
 * port-forwarding rules with their port ranges and source address, station diagnostic rates,
 * standby planning and the main line status. Each mapper is called directly on entities built in
 * place. Two helpers build the Wi-Fi entities, and only the fields under test vary.
 */
package networkapp.data.network.mapper

import fr.evlevel.android.fbxosapi.api.entity.ConnectionStatus
import fr.evlevel.android.fbxosapi.api.entity.LanHostDiagnostic
import fr.evlevel.android.fbxosapi.api.entity.PortForwardingConfig
import fr.evlevel.android.fbxosapi.api.entity.StandbyConfiguration
import fr.evlevel.android.fbxosapi.api.entity.StandbyStatus
import fr.evlevel.android.fbxosapi.api.entity.WifiConfiguration
import networkapp.data.standby.mapper.StandbyConfigurationToDomain
import networkapp.domain.network.model.PortForwarding
import networkapp.domain.network.model.WifiEncryptionType
import networkapp.domain.network.model.WifiInfoModel
import networkapp.domain.network.model.WifiState
import networkapp.domain.standby.model.StandbyPlanningMode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class NetworkMappersTest {

    /**
     * Only the id, the band and the state vary, and the status, capabilities and configuration
     * numbers are the same for every access point.
     */
    private fun ap(id: Int, band: WifiConfiguration.AccessPoint.Configuration.Band?, state: WifiConfiguration.AccessPoint.Status.State) =
        WifiConfiguration.AccessPoint(
            id, "ap$id",
            WifiConfiguration.AccessPoint.Status(state, 20, 6, 0, 0, false),
            WifiConfiguration.AccessPoint.Capabilities(null, null, null, null),
            WifiConfiguration.AccessPoint.Configuration(20, 0, 0, false, band, WifiConfiguration.AccessPoint.Configuration.Ht(true, false))
        )

    /**
     * Only the id, phyId, state, guest SSID and shared flag vary, and each BSS gets the same
     * configuration and encryption.
     */
    private fun bss(id: String, phyId: Int, state: WifiConfiguration.Bss.Status.State, guestSsid: String?, shared: Boolean) =
        WifiConfiguration.Bss(
            id, phyId, WifiConfiguration.Bss.Status(state, 0, 0, true, guestSsid), shared, null, null,
            WifiConfiguration.Bss.Configuration(true, "Box", WifiConfiguration.Bss.Configuration.Encryption.wpa23_psk_ccmp_mrsno, false, "secret", 2, true)
        )

    @Test
    fun apsAreJoinedToTheirBssByPhyId() {
        // The BSS list comes in the reverse order of the AP list, and each AP is paired with the
        // BSS whose phyId equals its id.
        val infos = ApsAndBsssToWifiInfoCollection(
            listOf(
                ap(0, WifiConfiguration.AccessPoint.Configuration.Band._2d4g, WifiConfiguration.AccessPoint.Status.State.active),
                ap(1, WifiConfiguration.AccessPoint.Configuration.Band._5g, WifiConfiguration.AccessPoint.Status.State.disabled_planning)
            ),
            listOf(bss("b1", 1, WifiConfiguration.Bss.Status.State.disabled, null, false), bss("b0", 0, WifiConfiguration.Bss.Status.State.active, "Guest", true))
        ).wifiInfoList

        // The output follows the AP order, so b0 comes first even though it was listed second.
        assertEquals(listOf("b0", "b1"), infos.map { it.bssId })
        assertEquals(listOf(WifiInfoModel.Band._2_4G, WifiInfoModel.Band._5G), infos.map { it.band })
        // An active AP becomes Started, and one disabled by planning becomes StoppedByPlanning.
        assertEquals(listOf<WifiState>(WifiState.Started, WifiState.StoppedByPlanning), infos.map { it.state })
        assertEquals(listOf(true, false), infos.map { it.isEnabled })
        assertEquals(listOf("Guest", null), infos.map { it.guestSsid })
        assertEquals(listOf(true, false), infos.map { it.useSharedBssConfiguration })
        // The fixed encryption wpa23_psk_ccmp_mrsno maps to WPA23_MRSNO.
        assertEquals(WifiEncryptionType.WPA23_MRSNO, infos[0].encryptionType)
    }

    @Test
    fun anApWithoutItsBssFails() {
        // AP 2 has no BSS with phyId 2, so the mapper throws, and the test accepts any exception
        // type.
        assertThrows(Exception::class.java) {
            ApsAndBsssToWifiInfoCollection(listOf(ap(2, null, WifiConfiguration.AccessPoint.Status.State.active)), emptyList())
        }
    }

    @Test
    fun portForwardTargetRangeSpansTheWanRange() {
        val mapper = PortForwardingConfigToDomainMapper()
        fun config(wanEnd: Int?, hostname: String?) = PortForwardingConfig(
            enabled = true, ipProto = PortForwardingConfig.Protocol.udp, wanPortStart = 8000, wanPortEnd = wanEnd,
            lanIp = "192.168.1.20", lanPort = 80, srcIp = "1.2.3.4", comment = "c", id = 7, hostname = hostname, host = null
        )

        val ranged = mapper(config(8010, "192.168.1.20"))
        // The WAN range 8000..8010 spans 10 ports, so the target range starts at LAN port 80 and
        // ends at 90.
        assertEquals(80..90, ranged.targetPort)
        assertEquals(PortForwarding.Protocol.UDP, ranged.protocol)
        assertEquals(PortForwarding.SourceIp("1.2.3.4", false), ranged.srcIp)
        // a host name that only repeats the address is not kept
        assertNull(ranged.hostname)
        // without a WAN end the target range is empty
        assertTrue(mapper(config(null, "nas")).targetPort.isEmpty())
        // A host name that differs from the LAN address is kept.
        assertEquals("nas", mapper(config(null, "nas")).hostname)
    }

    @Test
    fun anyAddressSourceIsAllIpBothWays() {
        assertTrue(StringToSourceIpMapper()("0.0.0.0").isAllIp)
        assertEquals("0.0.0.0", SourceIpToDataMapper(PortForwarding.SourceIp("10.0.0.1", true)))
        assertEquals("10.0.0.1", SourceIpToDataMapper(PortForwarding.SourceIp("10.0.0.1", false)))
    }

    @Test
    fun stationDiagnosticRatesKeepTheirDirection() {
        // Of the six values, the second to the fifth land in bandwidth down, bandwidth up, rate
        // down and rate up, in that order, and the first and sixth are not checked.
        val details = WanRateDetailsToDomain()(LanHostDiagnostic.Checks.WanRate.Details(100, 1000, 200, 300, 40, 5))
        assertEquals(1000L, details.bandwidth.bandwidthDown)
        assertEquals(200L, details.bandwidth.bandwidthUp)
        assertEquals(300L, details.rate.rateDown)
        assertEquals(40L, details.rate.rateUp)
    }

    @Test
    fun standbyPlanningIsSplitIntoDaysOfResolutionSlots() {
        // The list holds 28 slots, 7 days of 4, with true in every fourth slot, so each day should
        // read true, false, false, false.
        val mapping = List(7 * 4) { it % 4 == 0 }
        // The 4 passed with the mapping sets the day length, which splits the list into 7 rows.
        val configuration = StandbyConfigurationToDomain()(StandbyConfiguration(true, StandbyStatus.PlanningMode.suspend, 4, mapping))

        assertEquals(7, configuration.planning.size)
        assertTrue(configuration.planning.all { it == listOf(true, false, false, false) })
        assertEquals(StandbyPlanningMode.SUSPEND, configuration.planningMode)
        assertTrue(configuration.isEnabled)
    }

    @Test
    fun anUnknownLineBandwidthHasNoMaxRate() {
        val status = MainLineConnectionStatusToDomain()(
            ConnectionStatus(ConnectionStatus.State.up, null, ConnectionStatus.Media.ftth, "192.0.2.1", null, null,
                100.0, 1250.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 68000000.0)
        )

        // The download maximum comes from the last argument, while the upload maximum stays null.
        assertEquals(68000000.0, status.downloadRate.max)
        assertNull(status.uploadRate.max)
    }
}
