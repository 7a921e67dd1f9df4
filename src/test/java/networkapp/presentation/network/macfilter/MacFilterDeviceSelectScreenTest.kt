/*
 * Starts the program with box data whose MAC filter mode is set to "blacklist", opens the filtered
 * device list, adds devices from the device list, picks Tablette and unpicks the address already
 * on the list, then saves. The box's blacklist must then hold only Tablette's address, and the
 * filtered list, reloaded on return, must show Tablette and no longer the removed address.
 * selectRow, listTexts and denyList read the current screen or box each call and return null or
 * empty while nothing is shown, so they can be polled in waitFor. The class runs on a 411dp by
 * 1600dp screen.
 */
package networkapp.presentation.network.macfilter

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.macfilter.device.list.ui.MacFilteredDevicesFragment
import networkapp.presentation.network.macfilter.device.select.ui.MacFilterDeviceSelectFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.find
import testsupport.dialogRow
import testsupport.clickableRow
import testsupport.texts

/** Adding devices to the MAC filter from the device list, from the program's start, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class MacFilterDeviceSelectScreenTest {

    @Test
    fun aDevicePickedFromTheListJoinsTheBoxDenyListAndTheReloadedListAndAnUnpickedEntryLeavesBoth() {
        // The seed is edited before being written to a file, so the program starts with the
        // deny-list mode already set.
        val seed = BoxStandIn.seed()
        seed.getJSONObject("wifi").getJSONObject("config").put("mac_filter_state", "blacklist")
        val data = BoxStandIn.seedFile(seed)
        ProgramStart.start(true, "--data", data.path).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            program.navigate(R.id.mac_filter, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment.view?.findViewById<View>(R.id.deviceCount)
                ?.findViewById<TextView>(R.id.listItemTextValue)?.text?.isNotEmpty() == true }
            program.fragment.requireView().findViewById<View>(R.id.deviceCount)!!.performClick()
            program.waitFor { program.shown<MacFilteredDevicesFragment>()?.view != null }
            program.shown<MacFilteredDevicesFragment>()!!.stickyButton.button.performClick()
            val fromList = program.activity.getString(R.string.mac_filter_add_device_from_list)
            program.waitFor { dialogRow(fromList) != null }
            dialogRow(fromList)!!.performClick()

            program.waitFor { selectRow(program, "Tablette") != null }
            val screen = program.shown<MacFilterDeviceSelectFragment>()!!
            // With no selection changed yet, the save button is disabled.
            assertFalse(screen.stickyButton.button.isEnabled)
            selectRow(program, "Tablette")!!.performClick()
            // This address is already on the deny list, so clicking its row unpicks it.
            selectRow(program, "02:1a:2b:3c:4d:99")!!.performClick()
            program.waitFor { screen.stickyButton.button.isEnabled }
            screen.stickyButton.button.performClick()

            // Saving returns to the deviceCountPicker destination.
            program.waitFor { program.navController.currentDestination?.id == R.id.deviceCountPicker }
            // An exact list: Tablette's address is the only blacklist entry, so the unpicked
            // address was removed from the box.
            assertEquals(listOf("02:1a:2b:3c:4d:06"), denyList(program))
            // the filtered-device list reloads on return: the picked device in, the unpicked entry out
            program.waitFor { listTexts(program).let { "Tablette" in it && "02:1a:2b:3c:4d:99" !in it } }
        }
    }

    /**
     * Returns all texts of the filtered device list, or an empty list while that screen is not
     * shown.
     */
    private fun listTexts(program: ProgramStart): List<String> =
        program.shown<MacFilteredDevicesFragment>()?.view?.let(::texts).orEmpty()

    /**
     * Returns the clickable row showing text on the device selection screen, or null while that
     * screen or row is absent.
     */
    private fun selectRow(program: ProgramStart, text: String): View? =
        program.shown<MacFilterDeviceSelectFragment>()?.view?.let { clickableRow(it, text) }

    private fun denyList(program: ProgramStart): List<String> {
        val filters = program.box!!.state()
            .getJSONObject("wifi").getJSONArray("mac_filters")
        return (0 until filters.length()).map { filters.getJSONObject(it) }
            .filter { it.getString("type") == "blacklist" }.map { it.getString("mac") }
    }
}
