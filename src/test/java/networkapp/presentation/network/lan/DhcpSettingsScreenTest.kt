package networkapp.presentation.network.lan

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.lan.dhcp.enable.ui.DhcpEnableFragment
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseItem
import networkapp.presentation.network.lan.dhcp.settings.ui.DhcpSettingsFragment
import networkapp.presentation.network.lan.settings.ui.LanSettingsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** DHCP settings, from the program's start (network home -> LAN settings -> DHCP), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class DhcpSettingsScreenTest {

    @Test
    fun dhcpSettingsListTheBoxLeasesAndADisabledDhcpIsEnabledFromItsDialog() {
        ProgramStart.start(paired = true).use { program ->
            setDhcp(program, false)
            openDhcpSettings(program)
            program.waitFor { (top(program) as? DhcpEnableFragment)?.view?.findViewById<View>(R.id.dhcp_enable_button) != null }
            top(program).requireView().findViewById<DynamicStyleButton>(R.id.dhcp_enable_button)!!.button.performClick()
            program.waitFor { dhcp(program).getJSONObject("config").getBoolean("enabled") }
            // once enabled, the same button closes the dialog
            program.waitFor { top(program).requireView().findViewById<DynamicStyleButton>(R.id.dhcp_enable_button)!!.isEnabled }
            top(program).requireView().findViewById<DynamicStyleButton>(R.id.dhcp_enable_button)!!.button.performClick()

            program.waitFor { program.fragment is DhcpSettingsFragment && leaseRows(program) > 0 }
            assertEquals(dhcp(program).getJSONArray("static_leases").length(), leaseRows(program))
            assertTrue(dhcp(program).getJSONObject("config").getBoolean("enabled"))
        }
    }

    /** The top fragment of the app's nav host: a dialog destination too. */
    private fun top(program: ProgramStart) = program.activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_network)!!.childFragmentManager.fragments.last()

    private fun leaseRows(program: ProgramStart): Int {
        val list = program.fragment.view?.findViewById<RecyclerView>(R.id.list) ?: return 0
        val adapter = list.adapter as? androidx.recyclerview.widget.ListAdapter<*, *> ?: return 0
        return adapter.currentList.count { it is StaticLeaseItem }
    }

    private fun dhcp(program: ProgramStart) =
        JSONObject(program.box!!.control("state", "GET")).getJSONObject("result").getJSONObject("dhcp")

    private fun setDhcp(program: ProgramStart, enabled: Boolean) {
        val repository = networkapp.data.network.repository.DhcpSettingsRepositoryImpl(
            common.data.boxstore.repository.FbxConfigurationRepository(program.activity.applicationContext)
        )
        testsupport.PairedBox.onMain { repository.setDhcpEnabled(program.boxId!!, enabled) }
    }

    companion object {
        /** Network home -> its advanced settings (LAN settings) -> DHCP. */
        fun openDhcpSettings(program: ProgramStart) {
            NetworkHomeScreenTest.openNetworkHome(program)
            NetworkHomeScreenTest.menuItem(program, R.id.advanced_settings)
            program.waitFor { program.fragment is LanSettingsFragment && program.fragment.view != null }
            val dhcpButton = program.fragment.requireView().findViewById<android.view.ViewGroup>(R.id.dhcp_button)!!
            dhcpButton.getChildAt(0).performClick()
            program.idle()
        }
    }
}
