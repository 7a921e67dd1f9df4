/*
 * Feeds LanHost entities built by one helper into the device mappers and DeviceFilter, then checks
 * the domain values that come out. The type table given to the list mapper supplies the host
 * type's strings and category, and a host with no type maps to UNKNOWN with no strings. Times stay
 * in seconds inside statuses but become milliseconds on the device's own timestamps. The last test
 * runs one mapped list through DeviceFilter with different uid and includeEvlevel arguments to
 * show which hosts are kept.
 */
package networkapp.data.device.mapper

import fr.evlevel.android.fbxosapi.api.entity.LanHost
import fr.evlevel.android.fbxosapi.api.entity.LanHostType
import fr.evlevel.android.fbxosapi.api.entity.ParentalControlConfiguration
import fr.evlevel.android.fbxosapi.api.entity.WifiMacFilter
import networkapp.domain.common.model.AccessPoint
import networkapp.domain.common.model.MacFilterDevice
import networkapp.domain.device.main.model.Device
import networkapp.domain.device.main.model.Device.ConnectivityStatus
import networkapp.domain.device.main.model.Device.HostType
import networkapp.domain.equipment.usecase.DeviceFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class LanHostToDeviceTest {

    /**
     * Only two types have entries, and a mapped host type copies the two strings and the category
     * from the entry that matches the host's type, as the phone's HostType shows.
     */
    private val types = mapOf(
        LanHost.Type.smartphone to LanHostType(LanHost.Type.smartphone, "Smartphone", "smartphone", LanHost.Category.personal_device),
        LanHost.Type.evlevel_mini to LanHostType(LanHost.Type.evlevel_mini, "Player", "evlevel_mini", LanHost.Category.multimedia),
    )

    /**
     * The address parts come from the last two characters of the id, so "h01" gives MAC
     * 02:00:00:00:00:01 and IPv4 192.168.1.01. The active flag and lastActivity mirror reachable
     * and lastTimeReachable, and the single layer-3 entry repeats them.
     */
    private fun host(
        id: String,
        primaryName: String? = "name-$id",
        defaultName: String? = "default-$id",
        manual: Boolean = false,
        type: LanHost.Type? = LanHost.Type.smartphone,
        vendor: String? = "Example Mobile",
        reachable: Boolean = true,
        lastTimeReachable: Long = 1_700_000_000L,
        accessPoint: LanHost.AccessPoint? = null,
        networkControl: LanHost.NetworkControl? = null,
    ) = LanHost(
        id = id, primaryName = primaryName, defaultName = defaultName, hostType = type,
        primaryNameManual = manual, l2ident = LanHost.L2ID("02:00:00:00:00:${id.takeLast(2)}", "mac_address"),
        vendorName = vendor, persistent = true, reachable = reachable, lastTimeReachable = lastTimeReachable,
        active = reachable, lastActivity = lastTimeReachable, firstActivity = 1_600_000_000L, names = null,
        l3connectivities = arrayListOf(
            LanHost.L3Connectivity("192.168.1.${id.takeLast(2)}", LanHost.L3Connectivity.AddressFormat.ipv4, reachable, lastTimeReachable, reachable, lastTimeReachable)
        ),
        lanInterface = "pub", accessPoint = accessPoint, networkControl = networkControl,
    )

    private val wifiAccessPoint = LanHost.AccessPoint(
        mac = "02:24:d4:5a:01:05", type = LanHost.AccessPoint.Type.repeater, connectivityType = LanHost.AccessPoint.ConnectivityType.wifi,
        uid = "repeater-1", wifiInformation = LanHost.AccessPoint.WifiInformation(
            LanHost.AccessPoint.WifiInformation.Band._5g, -56, "Box-5A1D", "02:24:d4:5a:01:05", 866000, 780000, "ac", 0
        ), ethernetInformation = null, rxRate = 320, txRate = 2210
    )

    @Test
    fun hostListMapsToDevices() {
        // The list mapper keeps the input order, so index 0 is h01 and index 1 is h02.
        val devices = LanHostListToDeviceList(types)(
            listOf(
                host("h01", primaryName = "Léa", defaultName = "android-4f2a", manual = true, accessPoint = wifiAccessPoint),
                host("h02", manual = false, reachable = false, type = LanHost.Type.evlevel_mini,
                    networkControl = LanHost.NetworkControl(7, ParentalControlConfiguration.Mode.denied, 3, "Kids")),
            )
        )

        val phone = devices[0]
        // With manual set, the primary name wins over the default name.
        assertEquals("Léa", phone.primaryName)
        assertEquals(HostType(HostType.Type.SMARTPHONE, "Smartphone", "smartphone", HostType.Category.PERSONAL_DEVICE), phone.hostType)
        // The reachable status keeps lastActivity in seconds, unlike the device's own timestamps
        // below.
        assertEquals(ConnectivityStatus.Reachable(isActive = true, lastActivity = 1_700_000_000L), phone.status)
        // host times arrive in seconds and the device holds milliseconds
        assertEquals(1_700_000_000_000L, phone.lastTimeReachable)
        assertEquals(1_600_000_000_000L, phone.firstTimeReachable)
        // The domain access point takes the MAC, both rates, the connectivity type, the uid, the
        // -56 value and the band from the entity, and the SSID and other Wi-Fi fields have no
        // place in it.
        assertEquals(
            AccessPoint("02:24:d4:5a:01:05", 320, 2210, AccessPoint.ConnectionType.WIFI, "repeater-1", -56, AccessPoint.WifiBand._5G),
            phone.accessPoint
        )
        // a zero session duration gives no session start
        assertNull(phone.sessionStart)
        // The level-2 identifier puts the type string first and then the MAC derived from "h01".
        assertEquals(Device.Level2Identifier("mac_address", "02:00:00:00:00:01"), phone.level2Identifier)

        val player = devices[1]
        // without a manual name the default name is shown
        assertEquals("default-h02", player.primaryName)
        assertEquals(HostType.Type.EVLEVEL_PLAYER, player.hostType.type)
        // An unreachable host carries only its last reachable time, still in seconds, and its
        // layer-3 entry gets the same status.
        assertEquals(ConnectivityStatus.Unreachable(1_700_000_000L), player.status)
        assertEquals(ConnectivityStatus.Unreachable(1_700_000_000L), player.level3Connect.single().status)
        // Mode denied becomes isPaused = true, and the id 7, the profile 3 and the name "Kids" are
        // copied as they are.
        assertEquals(Device.NetworkControl(id = 7, profileName = "Kids", profileId = 3, isPaused = true), player.networkControl)
    }

    @Test
    fun unknownHostTypesAndMissingFields() {
        // The single-host mapper is given null as its second argument, and the host has no type,
        // no names and no vendor.
        val device = LanHostToDevice()(host("h03", primaryName = null, defaultName = null, manual = true, type = null, vendor = null), null)

        // Without a type, the host type is UNKNOWN with null strings and category OTHER.
        assertEquals(HostType(HostType.Type.UNKNOWN, null, null, HostType.Category.OTHER), device.hostType)
        // Missing names and a missing vendor become empty strings instead of null.
        assertEquals("", device.primaryName)
        assertEquals("", device.vendorName)
        // Type other maps to OTHER, evlevel_wifi falls to UNKNOWN, and evlevel_pop joins
        // evlevel_mini under EVLEVEL_PLAYER.
        assertEquals(HostType.Type.OTHER, LanHostTypeToDomainType(LanHost.Type.other))
        assertEquals(HostType.Type.UNKNOWN, LanHostTypeToDomainType(LanHost.Type.evlevel_wifi))
        assertEquals(HostType.Type.EVLEVEL_PLAYER, LanHostTypeToDomainType(LanHost.Type.evlevel_pop))
    }

    @Test
    fun macFilterEntries() {
        val mapper = WifiMacFilterToMacFilterDevice(types)
        // All three entries pass null for the two middle fields, so only the filter type and the
        // attached host differ.
        val blacklisted = mapper(WifiMacFilter("02:00:00:00:00:04", WifiMacFilter.Type.blacklist, null, null, "f1", host("h04")))
        val whitelisted = mapper(WifiMacFilter("02:00:00:00:00:05", WifiMacFilter.Type.whitelist, null, null, "f2", host("h05")))
        val unknownHost = mapper(WifiMacFilter("02:00:00:00:00:06", WifiMacFilter.Type.blacklist, null, null, "f3", null))

        // A blacklisted host is Blocked even though it is reachable, while a whitelisted one keeps
        // its Reachable status.
        assertEquals(ConnectivityStatus.Blocked, (blacklisted as MacFilterDevice.Known).device.status)
        assertEquals(ConnectivityStatus.Reachable(true, 1_700_000_000L), (whitelisted as MacFilterDevice.Known).device.status)
        // An entry without a host can only be UnKnown, and it holds just its MAC.
        assertEquals(MacFilterDevice.UnKnown("02:00:00:00:00:06"), unknownHost)
    }

    @Test
    fun staleUnnamedDevicesAndBoxProductsAreFilteredOut() {
        // Box times are in seconds, so the current time is divided by 1000, and stale lies 31 days
        // back, which is 2_678_400 seconds.
        val now = System.currentTimeMillis() / 1000
        val stale = now - 31 * 24 * 3600L
        val mapper = LanHostListToDeviceList(types)
        val devices = mapper(
            listOf(
                host("h10", primaryName = "default-h10", reachable = false, lastTimeReachable = stale),
                host("h11", primaryName = "Renamed", manual = true, reachable = false, lastTimeReachable = stale),
                host("h12", primaryName = "default-h12", reachable = false, lastTimeReachable = now - 3600),
                host("h13", primaryName = "default-h13", reachable = false, lastTimeReachable = stale,
                    networkControl = LanHost.NetworkControl(1, ParentalControlConfiguration.Mode.allowed, 2, "Kids")),
                host("h14", vendor = "Evlevel SAS", accessPoint = wifiAccessPoint),
                host("h15"),
            )
        )

        // h10 is unreachable, was last seen over 31 days ago and shows its default name, and it is
        // dropped. Each of h11, h12 and h13 differs from h10 in one respect (a manual name, a
        // sighting an hour ago, a network control), and each is kept. h14, the host with vendor
        // "Evlevel SAS", is dropped unless includeEvlevel is set.
        assertEquals(listOf("h11", "h12", "h13", "h15"), DeviceFilter.filter(devices).map { it.id })
        assertEquals(listOf("h11", "h12", "h13", "h14", "h15"), DeviceFilter.filter(devices, includeEvlevel = true).map { it.id })
        // A uid keeps only the devices behind the access point with that uid, which here is h14
        // alone.
        assertEquals(listOf("h14"), DeviceFilter.filter(devices, uid = "repeater-1", includeEvlevel = true).map { it.id })
    }
}
