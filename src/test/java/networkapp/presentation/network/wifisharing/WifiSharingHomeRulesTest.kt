package networkapp.presentation.network.wifisharing

import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.wifiactivation.model.WifiActivationResult
import networkapp.presentation.network.wifisharing.home.viewmodel.WifiSharingHomeViewModel
import networkapp.presentation.network.wifisharing.home.viewmodel.WifiSharingHomeViewModel.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.diViewModel

/**
 * The sharing home, built by the view model component: it first asks for the Wi-Fi activation page; Wi-Fi on
 * opens the tab its `action` argument names (the main network's tab without one); Wi-Fi left off leaves.
 */
@RunWith(RobolectricTestRunner::class)
class WifiSharingHomeRulesTest {

    @Test
    fun activationDecidesBetweenTheTabsAndLeaving() {
        val plain = diViewModel(WifiSharingHomeViewModel::class.java, mapOf("boxId" to "box"))
        plain.route.observeForever {}
        plain.fetchData()
        assertEquals(Route.WifiActivation, plain.route.value)
        plain.onWifiActivationResult(WifiActivationResult.ENABLED)
        assertEquals(HomeFeature.MainWifiSharing, plain.enabled.value!!.homeFeature)

        val guest = diViewModel(WifiSharingHomeViewModel::class.java, mapOf("boxId" to "box", "action" to HomeFeature.GuestAccess))
        guest.onWifiActivationResult(WifiActivationResult.ENABLED)
        assertEquals(HomeFeature.GuestAccess, guest.enabled.value!!.homeFeature)

        val off = diViewModel(WifiSharingHomeViewModel::class.java, mapOf("boxId" to "box"))
        off.route.observeForever {}
        off.onWifiActivationResult(WifiActivationResult.DISABLED)
        assertEquals(Route.Back, off.route.value)
        assertNull(off.enabled.value)
    }
}
