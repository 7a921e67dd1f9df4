/*
 * Drives NetworkHomeViewModel directly, built through diViewModel with the boxId that
 * PairedBox.pair gives back, to check two rules: the route it takes when opened with an EditSsid
 * action, and what a long press on a Wi-Fi card's password and a planning result do to the
 * clipboard and to displayInfo. Each test gets its own BoxStandIn, started and paired in setUp and
 * closed in tearDown, so no box state carries from one test to the next.
 */
package networkapp.presentation.network.home

import android.content.ClipboardManager
import android.content.Context
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.home.model.DisplayInfo
import networkapp.presentation.network.home.model.NetworkFeature
import networkapp.presentation.network.home.model.NetworkHome
import networkapp.presentation.network.home.model.NetworkHomeRoute
import networkapp.presentation.network.home.viewmodel.NetworkHomeViewModel
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanning
import networkapp.presentation.network.wifiplanning.configuration.model.WifiPlanningResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.BoxStandIn
import testsupport.PairedBox
import testsupport.PairedBox.waitOnMain
import testsupport.diViewModel

/** The network home's rules, on its view model as the app's view model component builds it, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkHomeRulesTest {

    private lateinit var box: BoxStandIn
    private lateinit var boxId: String

    @Before
    fun setUp() {
        // Start must come before pair, because pairing takes the running box and yields the id
        // that every view model here gets as boxId.
        box = BoxStandIn.start()
        boxId = PairedBox.pair(box)
    }

    @After
    fun tearDown() = PairedBox.close(box)

    @Test
    fun openedToEditTheSsidItGoesToTheFirstWifiSettingsPage() {
        // The route is read right away, with no wait, so the EditSsid argument has to set it while
        // the view model is built.
        val viewModel = homeViewModel("action" to NetworkFeature.EditSsid)
        val route = viewModel.route.value as NetworkHomeRoute.WifiSettings
        // Page 0 with SubSetting.NONE is the first Wi-Fi settings page with no sub setting open.
        assertEquals(WifiSettingsTargetPage(0, WifiSettingsTargetPage.SubSetting.NONE), route.page)
    }

    @Test
    fun aLongPressCopiesTheCardPasswordAndAPlanningChangeIsToldWithItsType() {
        val viewModel = homeViewModel()
        // The long press reads the loaded home, so networkHome must hold a value before the press.
        waitOnMain { viewModel.networkHome.value != null }

        // Index 0 is the first entry of wifiConfiguration.wifiInfo, and afterwards the clipboard
        // must hold that card's password.
        viewModel.onWifiCardPasswordLongPress(0)
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(viewModel.networkHome.value!!.wifiConfiguration.wifiInfo[0].password, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(DisplayInfo.WifiKeyCopied, viewModel.displayInfo.value)

        // The WifiPlanning.PlanningType.WifiOnly result must come out as
        // NetworkHome.StandbyStatus.PlanningType.WifiOnly inside the Enabled display info.
        viewModel.onWifiPlanningResult(WifiPlanningResult.Changed.Enabled(WifiPlanning.PlanningType.WifiOnly))
        assertEquals(DisplayInfo.WifiPlanning.Enabled(NetworkHome.StandbyStatus.PlanningType.WifiOnly), viewModel.displayInfo.value)
    }

    /**
     * boxId always comes first and extra arguments follow it, so an extra pair with the key boxId
     * would replace it, since mapOf keeps the last value for a key.
     */
    private fun homeViewModel(vararg arguments: Pair<String, Any>): NetworkHomeViewModel =
        diViewModel(NetworkHomeViewModel::class.java, mapOf("boxId" to boxId, *arguments))
}
