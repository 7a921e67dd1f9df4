/*
 * Checks that a WifiSharingNetworks value survives being written to an Android Parcel and read
 * back, under Robolectric. The info helper builds WifiInfo entries that differ in ssid, band and
 * the two optional fields, so the round trip covers both null and non-null scanEndTime and
 * distinctBandIndex. The test compares the whole object first. It then checks the fields reached
 * through selectedWifiConfiguration, which with selectedConfigurationIndex 1 resolves to the
 * second entry, "home-5".
 */
package networkapp.presentation.network.wifisharing

import android.os.Parcel
import networkapp.presentation.network.common.model.WifiBand
import networkapp.presentation.network.common.model.WifiEncryption
import networkapp.presentation.network.common.model.WifiInfo
import networkapp.presentation.network.wifisettings.common.model.WifiConfigurationType
import networkapp.presentation.network.wifisharing.common.model.WifiSharingNetworks
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WifiSharingNetworksParcelTest {

    /**
     * The password is built from the ssid so each entry's password can be told apart after the
     * round trip; absoluteBandIndex is null in every entry built here.
     */
    private fun info(ssid: String, band: WifiBand, scanEndTime: Long?, distinctBandIndex: Int?) = WifiInfo(
        ssid = ssid,
        password = "secret-$ssid",
        apId = 1,
        bssId = "00:11:22:33:44:55",
        encryption = WifiEncryption(WifiEncryption.Type.WPA2_AES, WifiEncryption.Status.SAFE),
        band = band,
        scanEndTime = scanEndTime,
        absoluteBandIndex = null,
        distinctBandIndex = distinctBandIndex,
    )

    @Test
    fun theNetworksHandedToThePickerComeBackWholeWithTheirOptionalFields() {
        val networks = WifiSharingNetworks(
            wifiInfo = listOf(info("home", WifiBand._2_4G, null, null), info("home-5", WifiBand._5G, 1234L, 2)),
            wifiConfigurationType = WifiConfigurationType.SEPARATED,
            networkType = WifiSharingNetworks.NetworkType.GUEST,
            selectedConfigurationIndex = 1,
        )
        val parcel = Parcel.obtain()
        parcel.writeParcelable(networks, 0)
        // The read position must be rewound to 0 first, or readParcelable would start after the
        // written data.
        parcel.setDataPosition(0)
        val read = parcel.readParcelable<WifiSharingNetworks>(javaClass.classLoader)!!
        parcel.recycle()

        assertEquals(networks, read)
        assertEquals("home-5", read.selectedWifiConfiguration.ssid)
        assertEquals(1234L, read.selectedWifiConfiguration.scanEndTime)
        assertEquals(2, read.selectedWifiConfiguration.distinctBandIndex)
        assertEquals(WifiBand._5G, read.selectedWifiConfiguration.band)
        // The first entry's password is checked separately, since the selected configuration is
        // the second entry.
        assertEquals("secret-home", read.wifiInfo[0].password)
    }
}
