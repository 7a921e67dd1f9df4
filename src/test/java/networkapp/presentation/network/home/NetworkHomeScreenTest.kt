/*
 * Starts the whole program paired with BoxStandIn and opens the network tab's home. It checks the
 * Wi-Fi state row and the card list, then turns the Wi-Fi switch off and on again. After each
 * change it reads the box's own state to see that the change reached the box. Turning off goes
 * through a confirmation dialog, whose positive button must be clicked. The companion's helpers
 * open the home and fire toolbar menu items from a ProgramStart without needing an instance of
 * this class.
 */
package networkapp.presentation.network.home

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.network.home.ui.NetworkFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart

/** The network tab's home, from the program's start through the app's graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class NetworkHomeScreenTest {

    @Test
    fun homeShowsTheWifiStateAndCardThenTurnsTheWifiOffOnceConfirmedAndOnAgain() {
        ProgramStart.start(paired = true).use { program ->
            openNetworkHome(program)
            val view = program.fragment.requireView()
            val subtitle = view.findViewById<TextView>(R.id.wifiStateListItemSubtitle)!!
            // Waits until the subtitle reads the enabled string, so the home has loaded before the
            // card count is checked.
            program.waitFor { subtitle.text.toString() == program.activity.getString(R.string.network_wifi_state_enabled) }
            val cards = view.findViewById<RecyclerView>(R.id.wifiConfigurationList)!!
            // The box as started here holds exactly one Wi-Fi configuration card.
            assertEquals(1, cards.adapter!!.itemCount)

            val switch = view.findViewById<CompoundButton>(R.id.wifiStateListItemSwitch)!!
            // Pressed is set before the checked change, the way a tap would set it, and only then
            // is the confirmation dialog looked for.
            switch.isPressed = true
            switch.isChecked = false
            // idle lets the dialog show before ShadowDialog.getLatestDialog picks it up.
            program.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // wifiEnabled asks the box, not the screen, so this waits until the off request has
            // reached the box.
            program.waitFor { !wifiEnabled(program) }
            assertFalse(wifiEnabled(program))

            // switched on again: no confirmation
            program.waitFor { switch.visibility == View.VISIBLE && !switch.isChecked }
            switch.isPressed = true
            switch.isChecked = true
            // Polls the box until enabled is true again, with no dialog button clicked between the
            // tap and the check.
            program.waitFor { wifiEnabled(program) }
        }
    }

    /**
     * Reads result.wifi.config.enabled from the JSON the box returns for a GET on state, and
     * throws if any key in that path is missing.
     */
    private fun wifiEnabled(program: ProgramStart) = JSONObject(program.box!!.control("state", "GET"))
        .getJSONObject("result").getJSONObject("wifi").getJSONObject("config").getBoolean("enabled")

    companion object {
        /** The network graph's start destination, the network tab's home, with its first state shown. */
        fun openNetworkHome(program: ProgramStart) {
            // Opens the network graph with the paired box's id as its boxId argument.
            program.navigate(R.id.network, bundleOf("boxId" to program.boxId))
            // The helper returns only once the shown fragment is a NetworkFragment whose view
            // model has a networkHome value.
            program.waitFor { (program.fragment as? NetworkFragment)?.viewModel?.networkHome?.value != null }
        }

        /** The home's toolbar menu item [id], as a tap on it. */
        fun menuItem(program: ProgramStart, id: Int) {
            // performIdentifierAction with flag 0 runs the item's action as a tap would, and idle
            // then lets its effects settle.
            program.fragment.requireView().findViewById<Toolbar>(R.id.mainToolbar)!!.menu.performIdentifierAction(id, 0)
            program.idle()
        }
    }
}
