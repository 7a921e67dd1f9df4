/*
 * Checks LAN settings and the Wake-on-LAN screen in the running app. One test waits for the
 * Wake-on-LAN row to show its off label, opens the Wake-on-LAN screen, and flips its switch. It
 * then reads the flag back through wol from the box's state endpoint. The other test compares each
 * row title with its string resource, on LAN settings and then on Wake-on-LAN.
 */
package networkapp.presentation.network.lan

import android.widget.CompoundButton
import android.widget.TextView
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.lan.settings.ui.LanSettingsFragment
import networkapp.presentation.network.lan.wol.ui.WakeOnLanFragment
import networkapp.presentation.network.lan.wol.viewmodel.WakeOnLanViewModel
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** LAN settings and Wake-on-LAN, from the program's start through the network graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class LanSettingsScreenTest {

    @Test
    fun lanSettingsShowWakeOnLanStateAndItsSwitchIsStoredOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            NetworkHomeScreenTest.menuItem(program, R.id.advanced_settings)
            val off = program.activity.getString(R.string.advanced_network_home_wol_status_off)
            // The test expects the box to start with Wake-on-LAN off, shown as the off label in
            // the row's description.
            program.waitFor {
                (program.fragment as? LanSettingsFragment)?.view
                    ?.findViewById<android.view.View>(R.id.wol_layout)!!
                    ?.findViewById<TextView>(R.id.listItemTextDesc)?.text?.toString() == off
            }

            program.fragment.requireView().findViewById<android.view.View>(R.id.wol_layout)!!.performClick()
            program.waitFor { program.fragment is WakeOnLanFragment && program.fragment.view != null }
            // The Wake-on-LAN screen also has a wol_layout row, whose listItemSwitch is the
            // switch.
            val switch = program.fragment.requireView().findViewById<android.view.View>(R.id.wol_layout)!!
                .findViewById<CompoundButton>(R.id.listItemSwitch)!!
            // The switch forwards presses once the box's state is shown.
            program.waitFor { androidx.lifecycle.ViewModelProvider(program.fragment)[WakeOnLanViewModel::class.java].enabled.value == false }

            // The switch is marked pressed before it is checked, as a touch would do.
            switch.isPressed = true
            switch.isChecked = true
            // Polls the box until it reports wol as true.
            program.waitFor { wol(program) }
            assertTrue(wol(program))
            // Storing the switch does not navigate away from the Wake-on-LAN destination.
            assertEquals(R.id.wakeOnLan, program.navController.currentDestination?.id)
        }
    }

    @Test
    fun lanSettingsRowsAndTheWakeOnLanSwitchAreTitled() {
        ProgramStart.start(paired = true).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            NetworkHomeScreenTest.menuItem(program, R.id.advanced_settings)
            program.waitFor { program.fragment is LanSettingsFragment && program.fragment.view != null }
            // Maps each row id to its expected title string.
            val rows = mapOf(
                R.id.dhcp_button to R.string.dhcp_settings_top_title, R.id.port_forward_button to R.string.port_forward_config_title,
                R.id.vpn_client_button to R.string.vpn_client_entry, R.id.vpn_server_button to R.string.vpn_server_list_top_title,
                R.id.wol_button to R.string.wake_on_lan_title
            )
            // Titles are compared in the map's order, each read from the row's listItemTextTitle.
            assertEquals(rows.values.map(program.activity::getString), rows.keys.map { title(program, it) })

            program.fragment.requireView().findViewById<android.view.View>(R.id.wol_layout)!!.performClick()
            program.waitFor { program.fragment is WakeOnLanFragment && program.fragment.view != null }
            // The Wake-on-LAN screen shows its title in a row with the same wol_button id.
            assertEquals(program.activity.getString(R.string.wake_on_lan_title), title(program, R.id.wol_button))
        }
    }

    private fun title(program: ProgramStart, row: Int) = program.fragment.requireView().findViewById<android.view.View>(row)!!
        .findViewById<TextView>(R.id.listItemTextTitle)!!.text.toString()

    /**
     * Reads wol under result.connection.config from the box's state endpoint, independently of the
     * app.
     */
    private fun wol(program: ProgramStart) = JSONObject(program.box!!.control("state", "GET"))
        .getJSONObject("result").getJSONObject("connection").getJSONObject("config").getBoolean("wol")
}
