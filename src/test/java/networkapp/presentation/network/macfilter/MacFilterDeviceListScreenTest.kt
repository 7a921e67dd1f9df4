/*
 * From a paired start, opens the MAC filter home by navigation, then its filtered device list,
 * removes the listed entry after confirming, and checks that the box's blacklist entries are gone
 * and the list's empty view is shown. The empty view's button then leads to the input type picker,
 * where choosing entry by MAC must reach the manual entry destination. listView, pickerRow and
 * denyList return null or an empty list while nothing is shown, so each can be polled inside
 * waitFor.
 */
package networkapp.presentation.network.macfilter

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.macfilter.device.list.ui.MacFilteredDevicesFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.find

/** The filtered-device list of the MAC filter, from the program's start through the MAC filter home, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class MacFilterDeviceListScreenTest {

    @Test
    fun aListedAddressRemovedOnTheScreenLeavesTheBoxDenyListThenTheAddPickerLeadsToManualEntry() {
        ProgramStart.start(paired = true).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            program.navigate(R.id.mac_filter, bundleOf("boxId" to program.boxId))
            // A non-empty value on the device count row means the MAC filter home has loaded its
            // count.
            program.waitFor { program.fragment.view?.findViewById<View>(R.id.deviceCount)
                ?.findViewById<TextView>(R.id.listItemTextValue)?.text?.isNotEmpty() == true }
            program.fragment.requireView().findViewById<View>(R.id.deviceCount)!!.performClick()

            program.waitFor { listView(program)?.let { find(it, "02:1a:2b:3c:4d:99") } != null }
            // findViewById returns the first delete button in the list, so the test relies on the
            // waited-for address being the row it removes.
            listView(program)!!.findViewById<View>(R.id.macFilterDelete)!!.performClick()
            // The last AlertDialog is taken because dialogs shown earlier can remain in the
            // shown-dialogs list.
            program.waitFor { ShadowDialog.getShownDialogs().any { it is androidx.appcompat.app.AlertDialog } }
            ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last()
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The box is checked first, then the screen, since the list updates only after the
            // removal completes.
            program.waitFor { denyList(program).isEmpty() }
            program.waitFor { listView(program)!!.findViewById<View>(R.id.emptyView)!!.visibility == View.VISIBLE }

            listView(program)!!.findViewById<View>(R.id.emptyView)!!.findViewById<View>(R.id.button)!!.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.macFilterInputTypePicker }
            val byMac = program.activity.getString(R.string.mac_filter_add_device_mac)
            program.waitFor { pickerRow(byMac) != null }
            pickerRow(byMac)!!.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.macFilterManual }
            assertEquals(R.id.macFilterManual, program.navController.currentDestination?.id)
        }
    }

    private fun listView(program: ProgramStart) = program.shown<MacFilteredDevicesFragment>()?.view

    /** The clickable row of the open picker dialog that shows [text]. */
    private fun pickerRow(text: String): View? {
        // Returns null while no dialog or decor view exists, so the caller's wait keeps polling.
        val dialogView = ShadowDialog.getLatestDialog()?.window?.decorView ?: return null
        var view: View? = find(dialogView, text) ?: return null
        // Climbs from the matched text view through its parents to the first clickable ancestor,
        // which is the row that takes the tap; null if none is clickable.
        while (view != null && !view.isClickable) view = view.parent as? View
        return view
    }

    /**
     * Returns the MACs of the entries in wifi.mac_filters whose type is "blacklist", ignoring
     * allow-list entries.
     */
    private fun denyList(program: ProgramStart): List<String> {
        val filters = program.box!!.state()
            .getJSONObject("wifi").getJSONArray("mac_filters")
        return (0 until filters.length()).map { filters.getJSONObject(it) }
            .filter { it.getString("type") == "blacklist" }.map { it.getString("mac") }
    }
}
