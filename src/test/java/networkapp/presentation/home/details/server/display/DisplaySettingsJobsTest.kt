/*
 * Drives `ServerDisplaySettingsViewModel` and `WifiPasswordDisplayViewModel` against a
 * `BoxStandIn` that is paired before each test and closed after it. Each test first denies the
 * box's settings permission, then asks for a change and waits for the request status to become an
 * error. It then checks that the view model's state returns to its starting values.
 */
package networkapp.presentation.home.details.server.display

import androidx.lifecycle.SavedStateHandle
import common.presentation.common.model.RequestStatus
import fr.evlevel.network.`DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
import fr.evlevel.network.FbxApplication
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.common.model.DisplaySettings.Status
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.display.settings.viewmodel.ServerDisplaySettingsViewModel
import networkapp.presentation.home.details.server.password.viewmodel.WifiPasswordDisplayViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/**
 * The server's LCD settings through the view model that the app's view model component builds, against the
 * router stand-in: a refused change puts the toggles back (the toggles reaching the box: DetailScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class DisplaySettingsJobsTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String
    /**
     * A Pop model with one status enabled and the other disabled. It is both the argument handed
     * to the view model and the value expected after the refused change.
     */
    private val initial = DisplaySettings(Server.Model.Pop, Status.ENABLED, Status.DISABLED)

    @Before
    fun setUp() {
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun refusedChangePutsTheTogglesBack() {
        // With settings permission off on the box, the change request fails, and the revert checks
        // rely on that failure.
        box.control("permissions?settings=0")
        val viewModel = viewModel()
        viewModel.enableWifiDisplay(false)
        // `waitOnMain` polls until the status is an Error, so the assertions below see the settled
        // state rather than a pending request.
        waitOnMain { viewModel.requestStatus.value is RequestStatus.Error }
        // Equality with `initial` shows the toggle was put back, not left at the requested
        // `false`.
        assertEquals(initial, viewModel.settings.value)
        assertFalse(viewModel.settingsChanged.value!!)
        // The box's `lcd` state still has `hide_wifi_key` false, so the refused request left the
        // box unchanged.
        assertTrue(!lcd().getBoolean("hide_wifi_key"))
    }

    @Test
    fun refusedPasswordDisplayChangePutsTheSwitchBack() {
        box.control("permissions?settings=0")
        // Built from the singleton's parts as the view model component builds its siblings, with the
        // screen's navigation arguments (WifiPasswordDisplayFragmentArgs) in its saved state.
        val singleton = (RuntimeEnvironment.getApplication() as FbxApplication).generatedComponent()
            as `DaggerFbxApplication_HiltComponents_SingletonC$SingletonCImpl`
        // `isDisplayEnabled` is true here, and that is the value `isEnabled` must show again once
        // the request fails.
        val viewModel = WifiPasswordDisplayViewModel(
            SavedStateHandle(mapOf("boxId" to boxId, "isDisplayEnabled" to true, "model" to Server.Model.Pop)),
            singleton.serverUseCase(), AnalyticsServerUseCase(singleton.analyticsRepository())
        )
        viewModel.enableWifiDisplay(false)
        waitOnMain { viewModel.requestStatus.value is RequestStatus.Error }
        // The switch reads `true` again, the starting value from the saved state, even though
        // `false` was requested.
        assertEquals(true, viewModel.isEnabled.value)
    }

    private fun viewModel() = diViewModel(
        ServerDisplaySettingsViewModel::class.java,
        mapOf("boxId" to boxId, "settings" to initial)
    )

    /**
     * Reads the box's state on every call, so it reflects whatever the box holds at that moment.
     */
    private fun lcd() = box.state().getJSONObject("lcd")
}
