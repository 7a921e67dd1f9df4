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
            program.waitFor {
                (program.fragment as? LanSettingsFragment)?.view
                    ?.findViewById<android.view.View>(R.id.wol_layout)!!
                    ?.findViewById<TextView>(R.id.listItemTextDesc)?.text?.toString() == off
            }

            program.fragment.requireView().findViewById<android.view.View>(R.id.wol_layout)!!.performClick()
            program.waitFor { program.fragment is WakeOnLanFragment && program.fragment.view != null }
            val switch = program.fragment.requireView().findViewById<android.view.View>(R.id.wol_layout)!!
                .findViewById<CompoundButton>(R.id.listItemSwitch)!!
            // The switch forwards presses once the box's state is shown.
            program.waitFor { androidx.lifecycle.ViewModelProvider(program.fragment)[WakeOnLanViewModel::class.java].enabled.value == false }

            switch.isPressed = true
            switch.isChecked = true
            program.waitFor { wol(program) }
            assertTrue(wol(program))
            assertEquals(R.id.wakeOnLan, program.navController.currentDestination?.id)
        }
    }

    private fun wol(program: ProgramStart) = JSONObject(program.box!!.control("state", "GET"))
        .getJSONObject("result").getJSONObject("connection").getJSONObject("config").getBoolean("wol")
}
