/*
 * Tests a helper that opens a screen through a NavController and keeps further NavDirections in
 * that screen's arguments for back presses to replay. navHost builds a graph of three destinations
 * with fixed ids and per-destination actions, and current() reads the fragment being shown. Each
 * test navigates with navigateSafeWithBackstack and then calls handleBack. Its Boolean result says
 * whether it took over the back press or left it to the caller. The back directions are used last
 * first, and the ones not yet used are handed on in the new screen's "backDirections" argument.
 */
package fr.evlevel.lib.ui.components.fragment

import android.os.Bundle
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDirections
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import fr.evlevel.lib.ui.components.fragment.model.BackDirections
import fr.evlevel.lib.ui.components.fragment.ui.BackDestinationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackDirectionsTest {

    class Screen : Fragment()

    private val home = 101
    private val devices = 102
    private val device = 103
    private val toHome = 201
    private val toDevices = 202
    private val toDevice = 203

    @Suppress("DEPRECATION")
    private fun navHost(): NavHostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(fr.evlevel.network.R.style.Theme_Network)
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController can be read on the next
        // line. Making it the primary navigation fragment is how Navigation expects a host to be
        // set up.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow()
        val navController = host.navController
        // Each action belongs to its source destination. From home you can only go to device. From
        // device you can go to devices or home. From devices you can only go back to home. The
        // third test relies on home lacking toDevices.
        navController.graph = navController.createGraph(id = 1, startDestination = home) {
            fragment<Screen>(home) {
                action(toDevice) { destinationId = device }
            }
            fragment<Screen>(devices) {
                action(toHome) { destinationId = home }
            }
            fragment<Screen>(device) {
                action(toDevices) { destinationId = devices }
                action(toHome) { destinationId = home }
            }
        }
        // Setting the graph navigates to the start destination through a fragment transaction.
        // Idling runs that transaction, so the home screen is shown before the host is returned.
        shadowOf(Looper.getMainLooper()).idle()
        return host
    }

    private fun NavHostFragment.current(): Fragment {
        shadowOf(Looper.getMainLooper()).idle()
        // NavHostFragment makes each shown destination its child manager's primary navigation
        // fragment. That is why this lookup gives the current screen, once the looper has run the
        // pending navigation.
        return childFragmentManager.primaryNavigationFragment!!
    }

    /**
     * An anonymous NavDirections lets each test choose the action id and its arguments directly.
     */
    private fun directions(action: Int, args: Bundle) = object : NavDirections {
        override val actionId = action
        override val arguments = args
    }

    @Test
    fun backGoesThroughTheGivenDestinationsLastFirstHandingOnTheRest() {
        val host = navHost()
        // the device screen opened from home, with back going to the device list, then home
        BackDestinationManager.navigateSafeWithBackstack(
            host.current(),
            directions(toDevice, bundleOf("deviceId" to "d1")),
            directions(toHome, bundleOf("boxId" to "box")),
            directions(toDevices, bundleOf("boxId" to "box", "filter" to "wifi")),
        )
        val deviceScreen = host.current()
        assertEquals(device, host.navController.currentDestination!!.id)
        assertEquals("d1", deviceScreen.requireArguments().getString("deviceId"))

        // Given [toDevice, toHome, toDevices], the first is navigated at once. This back press
        // takes the last one, toDevices, with its "filter" argument, which leaves [toHome].
        assertTrue(BackDestinationManager.handleBack(deviceScreen))
        val devicesScreen = host.current()
        assertEquals(devices, host.navController.currentDestination!!.id)
        assertEquals("wifi", devicesScreen.requireArguments().getString("filter"))
        @Suppress("DEPRECATION")
        val handedOn = devicesScreen.requireArguments().getParcelableArrayList<BackDirections>("backDirections")!!
        // The remaining direction travels in the new screen's own arguments, so the next back
        // press can be handled from that screen alone.
        assertEquals(listOf(toHome), handedOn.map { it.actionId })

        assertTrue(BackDestinationManager.handleBack(devicesScreen))
        val homeScreen = host.current()
        assertEquals(home, host.navController.currentDestination!!.id)
        assertEquals("box", homeScreen.requireArguments().getString("boxId"))
        // Once the list is used up, no backDirections key is written, so the home screen has
        // nothing to replay.
        assertNull(homeScreen.requireArguments().get("backDirections"))
        // nothing left: the caller's own back handling applies
        assertFalse(BackDestinationManager.handleBack(homeScreen))
    }

    @Test
    fun aScreenOpenedWithNoBackDestinationsLeavesBackToItsCaller() {
        val host = navHost()
        // Given only the forward direction, the device screen gets no back list, so handleBack
        // reports that it did nothing.
        BackDestinationManager.navigateSafeWithBackstack(host.current(), directions(toDevice, bundleOf("deviceId" to "d1")))
        val deviceScreen = host.current()
        assertEquals(device, host.navController.currentDestination!!.id)
        assertFalse(BackDestinationManager.handleBack(deviceScreen))
    }

    @Test
    fun anActionTheCurrentScreenLacksNavigatesNowhere() {
        val host = navHost()
        val homeScreen = host.current()
        // toDevices is an action of the device destination, not of home, so no navigation happens.
        // handleBack still returns true and takes the back press, and the screen stays home.
        homeScreen.arguments = bundleOf("backDirections" to arrayListOf(BackDirections(toDevices, Bundle())))
        assertTrue(BackDestinationManager.handleBack(homeScreen))
        assertEquals(home, host.navController.currentDestination!!.id)
    }
}
