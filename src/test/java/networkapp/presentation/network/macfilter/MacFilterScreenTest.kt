/*
 * Switches the MAC filter mode to the deny list through the screen and checks that the box stores
 * it. The test opens the MAC filter screen and waits for the mode row to fill. It goes through the
 * type picker dialog, turns filtering on, confirms the alert and then polls the box's state reply.
 * It keeps the first MacFilterFragment instance so it can tell when the picker has closed and that
 * same screen is current again.
 */
package networkapp.presentation.network.macfilter

import android.content.DialogInterface
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.macfilter.home.ui.MacFilterFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.find

/** MAC filter mode, from the program's start through the network graph and the type picker, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class MacFilterScreenTest {

    @Test
    fun denyListPickedOnTheScreenIsStoredOnTheBoxOnceConfirmed() {
        ProgramStart.start(paired = true).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            program.navigate(R.id.mac_filter, bundleOf("boxId" to program.boxId))
            program.waitFor { row(program, R.id.filterMode)?.text?.isNotEmpty() == true }
            val screen = program.fragment as MacFilterFragment

            screen.requireView().findViewById<View>(R.id.filterMode)!!.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.macFilterTypePicker }
            val denyList = program.activity.getString(R.string.mac_filter_picker_blacklist_title)
            program.waitFor { pickerRow(program, denyList) != null }
            pickerRow(program, denyList)!!.performClick()
            val denyLabel = program.activity.getString(R.string.mac_filter_type_blacklist)
            // The identity check makes sure the picker returned to the very fragment kept above,
            // whose view and sticky button the next steps use.
            program.waitFor { program.fragment === screen && row(program, R.id.filterMode)?.text?.toString() == denyLabel }

            screen.requireView().findViewById<View>(R.id.enableFiltering)!!.findViewById<CompoundButton>(R.id.listItemSwitch)!!
                .apply { isPressed = true; isChecked = true }
            screen.stickyButton.button.performClick()
            program.idle()
            program.waitFor { ShadowDialog.getShownDialogs().any { it is androidx.appcompat.app.AlertDialog } }
            // The last AlertDialog in the shown list is the one clicked, the confirmation opened
            // by the sticky button.
            ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last()
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.waitFor { macFilterState(program) == "blacklist" }
            assertEquals("blacklist", macFilterState(program))
        }
    }

    /**
     * Returns null until the current fragment is a MacFilterFragment with its view created, so
     * polls on it keep waiting while another destination is shown.
     */
    private fun row(program: ProgramStart, id: Int) = (program.fragment as? MacFilterFragment)?.view
        ?.findViewById<View>(id)?.findViewById<TextView>(R.id.listItemTextValue)

    /** The clickable row of the open picker dialog that shows [text]. */
    private fun pickerRow(program: ProgramStart, text: String): View? {
        val dialogView = ShadowDialog.getLatestDialog()?.window?.decorView ?: return null
        var view: View? = find(dialogView, text) ?: return null
        // The matched view may be a plain label, so parents are climbed to the first clickable
        // one; null comes back if nothing up to the root is clickable.
        while (view != null && !view.isClickable) view = view.parent as? View
        return view
    }

    private fun macFilterState(program: ProgramStart) = JSONObject(program.box!!.control("state", "GET"))
        .getJSONObject("result").getJSONObject("wifi").getJSONObject("config").getString("mac_filter_state")
}
