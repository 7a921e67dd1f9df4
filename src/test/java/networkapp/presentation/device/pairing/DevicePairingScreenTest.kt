/*
 * Drives the device list's pairing menu end to end under Robolectric. Each test starts an already
 * paired app, then uses openMenu to reach the devices tab and trigger one toolbar item. It then
 * acts on the screen that opens and checks the box's JSON state through state. The WPS test
 * presses start and waits for an active session in the box's wps sessions. It then has the box
 * report a success and expects the dialog to close. The band test reads the box's wifi fields
 * while the info screen is open and again after Done.
 */
package networkapp.presentation.device.pairing

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import fr.evlevel.lib.ui.base.buttons.StickyButton
import networkapp.presentation.device.list.ui.DeviceListFragment
import networkapp.presentation.device.pairing.forceband.start.ui.ForceWifiBandFragment
import networkapp.presentation.device.pairing.forceband.waiting.ui.ForceWifiBandInfoFragment
import networkapp.presentation.device.pairing.wps.ui.WpsDialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** Pairing a new device from the device list's menu (WPS, forced Wi-Fi band), from the program's start, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class DevicePairingScreenTest {

    @Test
    fun aWpsSessionStartedFromTheDeviceListClosesTheDialogOnceTheBoxPairsADevice() {
        ProgramStart.start(paired = true).use { program ->
            openMenu(program, R.id.action_wps)
            // A lambda rather than a value, so each check looks the button up again in whichever
            // WPS dialog is shown at that moment. It gives null while the dialog or its view is
            // absent.
            val start = { program.shown<WpsDialogFragment>()?.view?.findViewById<View>(R.id.wpsStartButton) }
            // The button can exist before it is usable, so the click waits until it is both
            // enabled and on screen.
            program.waitFor { start()?.isEnabled == true && start()!!.isShown }

            // The !! relies on the wait above having seen the button, so a null here means it
            // vanished between the two calls.
            start()!!.performClick()
            // It is enough that any session in the box's array has active set to true.
            program.waitFor { wpsSessions(program).any { it.getBoolean("active") } }
            program.waitFor { program.shown<WpsDialogFragment>()!!.requireView().findViewById<View>(R.id.wpsStopButton)!!.isShown }

            // Sends the box a successful WPS result for a device with this MAC through its control
            // call. The dialog is expected to close by itself, with no user tap.
            program.box!!.control("wps?result=success&mac=02:1a:2b:3c:4d:09")
            program.waitFor { program.shown<WpsDialogFragment>() == null }
        }
    }

    @Test
    fun theWifiIsKeptOnItsTwoPointFourBandUntilTheUserIsDone() {
        ProgramStart.start(paired = true).use { program ->
            openMenu(program, R.id.action_2_4g)
            program.waitFor { program.fragment is ForceWifiBandFragment && program.fragment.view != null }
            (program.fragment as ForceWifiBandFragment).stickyButton.button.performClick()

            program.waitFor { program.fragment is ForceWifiBandInfoFragment && program.fragment.view != null }
            // Checked as soon as the info screen appears, so the box must already hold exactly
            // this value in _temp_disable_keep.
            assertEquals("2d4g", state(program).getJSONObject("wifi").getString("_temp_disable_keep"))
            // temp_disable_until may be written after the info screen shows, so it is polled for
            // any positive value rather than asserted once.
            program.waitFor { state(program).getJSONObject("wifi").getLong("temp_disable_until") > 0 }

            program.fragment.requireView().findViewById<View>(R.id.done)!!.performClick()
            program.waitFor { program.fragment is ForceWifiBandFragment && program.fragment.view != null }
            // Done must reset the deadline to 0 by the time the start screen is back.
            assertEquals(0L, state(program).getJSONObject("wifi").getLong("temp_disable_until"))
        }
    }

    /**
     * Turns the box's wifi.wps.sessions JSON array into a Kotlin list of objects so collection
     * calls such as any work on it. An empty array gives an empty list.
     */
    private fun wpsSessions(program: ProgramStart) = state(program).getJSONObject("wifi").getJSONObject("wps").getJSONArray("sessions")
        .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }

    companion object {
        /**
         * Reads the box's current state as JSON; the !! fails the test if the program has no box.
         */
        fun state(program: ProgramStart) = program.box!!.state()

        /** Home -> the devices tab -> the list toolbar's menu item [itemId]. */
        fun openMenu(program: ProgramStart, itemId: Int) {
            // Opens the home features first, then the global device action, and passes the same
            // boxId to both.
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            program.navController.navigate(R.id.action_global_device, bundleOf("boxId" to program.boxId))
            // A lambda so each poll looks the toolbar up again; it is null until the shown
            // fragment is a DeviceListFragment with a view.
            val toolbar = { (program.fragment as? DeviceListFragment)?.view?.findViewById<Toolbar>(R.id.deviceListToolbar) }
            program.waitFor { toolbar()?.menu?.findItem(itemId) != null }
            // performIdentifierAction runs the item's action as a tap would. That only works once
            // the menu holds itemId, hence the wait above.
            toolbar()!!.menu.performIdentifierAction(itemId, 0)
        }
    }
}
