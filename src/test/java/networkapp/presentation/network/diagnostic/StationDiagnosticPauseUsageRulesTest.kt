package networkapp.presentation.network.diagnostic

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import common.presentation.common.model.RequestStatus
import fr.evlevel.lib.ui.components.picker.model.PickerResult
import networkapp.presentation.home.equipment.setup.repeater.status.advice.model.SetupRepeaterAdvicePage
import networkapp.presentation.network.diagnostic.station.common.model.DiagnosticDevice
import networkapp.presentation.network.diagnostic.station.result.common.model.NetworkUsage.Level
import networkapp.presentation.network.diagnostic.station.result.pause.viewmodel.DevicePauseResultViewModel
import networkapp.presentation.network.diagnostic.station.result.usage.viewmodel.NetworkUsageViewModel
import networkapp.presentation.network.diagnostic.wifi.result.advice.viewmodel.RepeaterDiagnosticConnectionAdviceViewModel
import networkapp.presentation.profile.common.model.DurationPickerValue
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * The rules the station diagnostic's pause and usage pages rest on, through the view models the app's view
 * model component builds, against the router stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StationDiagnosticPauseUsageRulesTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String
    /**
     * The device handed to the pause view model; the tests expect profile 1 of the seed to own it.
     */
    private val phone = DiagnosticDevice("phone", "Téléphone de Léa", null)

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun usagesAreRatedAgainstTheBoxRequirementsInTheirFixedOrder() {
        // 6000 kbit/s: above e-mail's and browsing's recommended rates, between HD TV's required and
        // recommended ones, below UHD video's required one.
        val usage = viewModel<NetworkUsageViewModel>("boxId" to boxId, "rate" to 6000L)
        // Only the levels are compared, positionally, so the view model must emit its usages in a
        // fixed order.
        val levels = awaitValue(usage.networkUsages).map { it.level }
        assertEquals(listOf(Level.EXCELLENT, Level.EXCELLENT, Level.GOOD, Level.LIMITED), levels)
        assertEquals(RequestStatus.Done, usage.requestStatus.value)
    }

    @Test
    fun stopPauseWaitsForTheProfileAndACancelledDurationPickerChangesNothing() {
        // The view model starts loading the profile and device as soon as it is built, before any
        // click.
        val pause = viewModel<DevicePauseResultViewModel>("boxId" to boxId, "profileId" to 1L, "device" to phone)
        // Clicked before the profile is read: no confirmation is asked.
        pause.onStopPauseButtonClicked()
        // No confirmation is asked here because the profile result has not arrived yet.
        assertNull(pause.askConfirmation.value)

        // Waiting for the loaded result is what lets the second click reach the confirmation.
        assertEquals("Léa", awaitValue(pause.devicePauseResult).profile.profile.name)
        pause.onStopPauseButtonClicked()
        assertEquals("Léa", pause.askConfirmation.value!!.profile.name)

        // A cancelled picker result carries no duration, so it must neither navigate nor send
        // anything to the box.
        pause.onDurationSelected(PickerResult.Cancelled<DurationPickerValue>())
        // Idling the looper first lets any posted route or box request run before the checks
        // below.
        ShadowLooper.idleMainLooper()
        assertNull(pause.route.value)
        assertFalse(control(1).getBoolean("override"))
    }

    @Test
    fun anUnknownProfileEndsTheLoadInError() {
        val pause = viewModel<DevicePauseResultViewModel>("boxId" to boxId, "profileId" to 99L, "device" to phone)
        waitOnMain { pause.requestStatus.value is RequestStatus.Error }
        // The result stays null on error instead of holding a partial page.
        assertNull(pause.devicePauseResult.value)
    }

    @Test
    fun theRepeaterAdviceEndsWithThePurchaseLink() {
        // The pages are read without waiting, so they must be set as soon as the view model is
        // built.
        val pages = viewModel<RepeaterDiagnosticConnectionAdviceViewModel>().pages.value!!
        assertEquals(
            listOf(SetupRepeaterAdvicePage.Location, SetupRepeaterAdvicePage.Interference, SetupRepeaterAdvicePage.OpenedArea, SetupRepeaterAdvicePage.Ethernet),
            pages.dropLast(1)
        )
        // The final page is the purchase page, which carries the repeater shop address.
        assertEquals("https://isp.example/box/repeteurwifi", (pages.last() as SetupRepeaterAdvicePage.MoreRepeaters).shopUrl)
    }

    /**
     * The reified type picks the view model class at the call site; the pairs become its arguments
     * by name.
     */
    private inline fun <reified T : ViewModel> viewModel(vararg arguments: Pair<String, Any?>): T =
        diViewModel(T::class.java, mapOf(*arguments))

    /**
     * Returns the value once waitOnMain sees it non-null; the main looper runs while it waits, so
     * posted updates land.
     */
    private fun <T> awaitValue(data: LiveData<T>): T {
        waitOnMain { data.value != null }
        return data.value!!
    }

    /**
     * Fetches fresh state on every call; org.json's getJSONObject throws if the profile key is
     * absent.
     */
    private fun control(profileId: Int) = box.state()
        .getJSONObject("network_control").getJSONObject(profileId.toString())
}
