package networkapp.presentation.device.pairing

import androidx.lifecycle.ViewModel
import networkapp.presentation.device.pairing.forceband.start.model.ForceWifiBandWarnings
import networkapp.presentation.device.pairing.forceband.start.viewmodel.ForceWifiBandViewModel
import networkapp.presentation.device.pairing.wps.model.WpsStateUi
import networkapp.presentation.device.pairing.wps.viewmodel.WpsViewModel
import networkapp.presentation.device.wps.model.WpsNetworkInfo
import networkapp.presentation.network.common.model.WifiBand
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * The rules under WPS pairing and the forced Wi-Fi band, through the view models the app's component builds, against
 * the box stand-in started from an edited seed.
 */
@RunWith(RobolectricTestRunner::class)
class DevicePairingRulesTest {

    /**
     * Nullable so tearDown works even when a test fails before start.
     */
    private var box: BoxStandIn? = null
    private lateinit var boxId: String

    @After
    fun tearDown() {
        box?.let { PairedBox.close(it) }
    }

    /**
     * With use_shared_params false on the first BSS, forcing 2.4 GHz warns BANDS_SPLIT. Refusing
     * resets the warning to NONE without a route. Consenting routes to WaitForceBandStatus for 2.4
     * GHz. With the shared params disabled instead, the only outcome is DISABLED_24 and no route.
     */
    @Test
    fun splitBandsAskForConsentBeforeForcingAndADisabledTwoPointFourBandOnlyWarns() {
        start { wifi -> wifi.getJSONArray("bss").getJSONObject(0).put("use_shared_params", false) }
        val split = viewModel<ForceWifiBandViewModel>()
        split.onEnableOnly2d4gClick()
        waitOnMain { split.warnings.value != null }
        assertEquals(ForceWifiBandWarnings.BANDS_SPLIT, split.warnings.value)
        // The refusal is answered on the same view model, so the second click below must raise the
        // warning again.
        split.onSplitBandDisclaimerAnswered(false)
        waitOnMain { split.warnings.value == ForceWifiBandWarnings.NONE }
        assertNull(split.route.value)
        split.onEnableOnly2d4gClick()
        waitOnMain { split.warnings.value == ForceWifiBandWarnings.BANDS_SPLIT }
        split.onSplitBandDisclaimerAnswered(true)
        waitOnMain { split.route.value != null }
        assertEquals(ForceWifiBandViewModel.Route.WaitForceBandStatus(boxId, WifiBand._2_4G), split.route.value)
        assertEquals(ForceWifiBandWarnings.NONE, split.warnings.value)

        // restart gives a new box and boxId, and the first view model is left behind on the closed
        // box.
        restart { wifi -> wifi.getJSONObject("shared_bss_params").put("enabled", false) }
        val disabled = viewModel<ForceWifiBandViewModel>()
        disabled.onEnableOnly2d4gClick()
        waitOnMain { disabled.warnings.value != null }
        assertEquals(ForceWifiBandWarnings.DISABLED_24, disabled.warnings.value)
        assertNull(disabled.route.value)
    }

    /**
     * A planning in use whose every slot is off makes WPS report WifiDisabled. enableWifi must
     * turn use_planning off, report WIFI_PLANNING_DISABLED and start exactly one active session.
     */
    @Test
    fun wifiOffByItsPlanningIsBroughtBackByDroppingThePlanningThenPairingStarts() {
        start { wifi -> wifi.put("planning", JSONObject().put("use_planning", true).put("resolution", 48).put("mapping", JSONArray(List(336) { "off" }))) }
        val wps = viewModel<WpsViewModel>()
        waitOnMain { wps.wpsState.value != null }
        assertEquals(WpsStateUi.Error.WifiDisabled, wps.wpsState.value)

        wps.enableWifi()

        waitOnMain { wps.wpsState.value is WpsStateUi.Success.Pairing }
        assertEquals(WpsNetworkInfo.WIFI_PLANNING_DISABLED, wps.onNetworkSettingsChanged.value)
        assertEquals(false, wifi().getJSONObject("planning").getBoolean("use_planning"))
        assertEquals(1, (0 until sessions().length()).count { sessions().getJSONObject(it).getBoolean("active") })
    }

    /**
     * With a blacklist filter, startWps fails with MacFilterEnabled through onError and opens no
     * session. disableMacFiltering must set the mode to disabled, report MAC_FILTERING_DISABLED
     * and open one session.
     */
    @Test
    fun macFilteringRefusesPairingUntilTheUserDisablesItThenPairingStarts() {
        start { wifi -> wifi.getJSONObject("config").put("mac_filter_state", "blacklist") }
        val wps = viewModel<WpsViewModel>()
        // startWps is only called once the state reads Ready, after the view model has loaded the
        // box.
        waitOnMain { wps.wpsState.value == WpsStateUi.Success.Ready }
        wps.startWps()
        waitOnMain { wps.onError.value != null }
        assertEquals(WpsStateUi.Error.MacFilterEnabled, wps.onError.value)
        assertEquals(0, sessions().length())

        wps.disableMacFiltering()

        waitOnMain { wps.wpsState.value is WpsStateUi.Success.Pairing }
        assertEquals(WpsNetworkInfo.MAC_FILTERING_DISABLED, wps.onNetworkSettingsChanged.value)
        assertEquals("disabled", wifi().getJSONObject("config").getString("mac_filter_state"))
        assertEquals(1, sessions().length())
    }

    @Test
    fun stoppingAPairingCancelsTheBoxSession() {
        // An empty edit keeps the default seed.
        start { }
        val wps = viewModel<WpsViewModel>()
        waitOnMain { wps.wpsState.value == WpsStateUi.Success.Ready }
        wps.startWps()
        waitOnMain { wps.wpsState.value is WpsStateUi.Success.Pairing }

        wps.stopWps()

        waitOnMain { wps.wpsState.value == WpsStateUi.Success.Ready }
        assertEquals("user_canceled", sessions().getJSONObject(0).getString("result"))
    }

    /**
     * The edit gets only the seed's wifi object. The seed is copied afresh per call, so restart
     * starts from defaults too.
     */
    private fun start(edit: (JSONObject) -> Unit) {
        val seed = BoxStandIn.seed()
        edit(seed.getJSONObject("wifi"))
        val data = BoxStandIn.seedFile(seed)
        box = BoxStandIn.start("--data", data.path)
        // The returned id is the argument every view model built later receives.
        boxId = PairedBox.pair(box!!)
    }

    private fun restart(edit: (JSONObject) -> Unit) {
        box?.let { PairedBox.close(it) }
        start(edit)
    }

    private fun wifi() = box!!.state().getJSONObject("wifi")

    private fun sessions() = wifi().getJSONObject("wps").getJSONArray("sessions")

    /**
     * reified T supplies the class to diViewModel, with the current boxId passed under the "boxId"
     * key.
     */
    private inline fun <reified T : ViewModel> viewModel(): T = diViewModel(T::class.java, mapOf("boxId" to boxId))
}
