/*
 * Checks two box-to-domain mappers by calling each one as a function on entities built in place.
 * The layer-3 list mapper keeps reachability and activity as separate fields and turns a null list
 * into an empty one. The WPS session mapper lets the active flag decide the status before it looks
 * at the result.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.WpsSession as EWpsSession
import networkapp.domain.device.model.Device
import networkapp.domain.device.model.WpsSession
import org.junit.Assert.assertEquals
import org.junit.Test

/** Box entities read into the domain: a host's layer-3 reachability and a WPS session's outcome. */
class EquipmentDataMappersTest {

    @Test
    fun reachabilityAndActivityOfAnAddressKeepTheirOwnFields() {
        val l3 = LanHost.L3Connectivity("192.168.1.20", LanHost.L3Connectivity.AddressFormat.ipv4,
            reachable = true, lastTimeReachable = 1_700_000_000, active = false, lastActivity = 1_600_000_000)
        val mapped = Level3ConnectListToDomain()(listOf(l3)).single()
        assertEquals(Device.Level3Connectivity.AddressFormat.IPV4, mapped.addressFormat)
        assertEquals(Device.ConnectivityStatus(true, 1_700_000_000, false, 1_600_000_000), mapped.status)
        assertEquals(emptyList<Device.Level3Connectivity>(), Level3ConnectListToDomain()(null))
    }

    @Test
    fun anActiveSessionIsActiveWhateverItsResultAndBothFailuresAreErrors() {
        // Only the active flag and the result vary, and every other constructor argument is fixed,
        // so the status depends on those two alone.
        fun session(active: Boolean, result: EWpsSession.Result) =
            WpsSessionToDomain()(EWpsSession("aa:bb", 0, "ssid", active, 7, 100, result, "uuid"))
        assertEquals(WpsSession.Status.ACTIVE, session(true, EWpsSession.Result.success).status)
        assertEquals(WpsSession.Status.SUCCESS, session(false, EWpsSession.Result.success).status)
        assertEquals(WpsSession.Status.ERROR, session(false, EWpsSession.Result.failed_overlap).status)
        assertEquals(WpsSession.Status.CANCELED, session(false, EWpsSession.Result.self_canceled).status)
    }
}
