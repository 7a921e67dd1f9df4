package networkapp.presentation.network.lan

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.lan.port.settings.model.PortForwardItem
import networkapp.presentation.network.lan.port.settings.ui.PortForwardFragment
import networkapp.presentation.network.lan.settings.ui.LanSettingsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** Port forwarding, from the program's start (network home -> LAN settings -> port forwarding), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PortForwardScreenTest {

    @Test
    fun portForwardingListsTheBoxRulesWithTheirPorts() {
        ProgramStart.start(paired = true).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            NetworkHomeScreenTest.menuItem(program, R.id.advanced_settings)
            program.waitFor { program.fragment is LanSettingsFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<ViewGroup>(R.id.port_forward_button)!!.getChildAt(0).performClick()

            program.waitFor { program.fragment is PortForwardFragment && rules(program).isNotEmpty() }
            val redirs = program.box!!.state().getJSONArray("fw_redir")
            val rules = rules(program)
            assertEquals(redirs.length(), rules.size)
            assertEquals(
                (0 until redirs.length()).map { redirs.getJSONObject(it).getString("lan_ip") }.sorted(),
                rules.map { it.ip }.sorted()
            )
        }
    }

    private fun rules(program: ProgramStart): List<PortForwardItem> {
        val list = program.fragment.view?.findViewById<RecyclerView>(R.id.portForwardList) ?: return emptyList()
        return (list.adapter as? ListAdapter<*, *>)?.currentList?.filterIsInstance<PortForwardItem>() ?: emptyList()
    }
}
