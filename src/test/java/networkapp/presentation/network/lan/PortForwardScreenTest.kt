package networkapp.presentation.network.lan

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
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
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.dialogRow

/** Port forwarding, from the program's start (network home -> LAN settings -> port forwarding), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PortForwardScreenTest {

    @Test
    fun portForwardingListsTheBoxRulesWithTheirPorts() {
        ProgramStart.start(paired = true).use { program ->
            openPortForwarding(program) { rules(program).isNotEmpty() }

            val redirs = program.box!!.state().getJSONArray("fw_redir")
            val rules = rules(program)
            assertEquals(redirs.length(), rules.size)
            assertEquals(
                (0 until redirs.length()).map { redirs.getJSONObject(it).getString("lan_ip") }.sorted(),
                rules.map { it.ip }.sorted()
            )
        }
    }

    @Test
    fun aRuleEnabledFromItsActionSheetIsEnabledOnTheBoxThenDeletedOnceConfirmed() {
        ProgramStart.start(paired = true).use { program ->
            openPortForwarding(program) { rules(program).any { !it.isActive() } }
            val rule = rules(program).first { !it.isActive() }.id

            pickAction(program, rule, program.activity.getString(R.string.port_forward_enable))
            program.waitFor { redir(program, rule)?.getBoolean("enabled") == true && rules(program).single { it.id == rule }.isActive() }

            pickAction(program, rule, program.activity.getString(R.string.port_forward_delete))
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            program.waitFor { redir(program, rule) == null && rules(program).none { it.id == rule } }
        }
    }

    @Test
    fun aRuleActionSheetPeeksAsHighAsItsMainActions() {
        ProgramStart.start(paired = true).use { program ->
            openPortForwarding(program) { rules(program).isNotEmpty() }
            program.fragment.requireView().findViewById<RecyclerView>(R.id.portForwardList)!!
                .findViewById<android.view.View>(R.id.port_forward_edit)!!.performClick()

            val edit = program.activity.getString(R.string.port_forward_edit)
            program.waitFor { dialogRow(edit) != null }
            program.idle()
            val sheet = ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val buttons = sheet.findViewById<android.view.View>(R.id.action_picker_main_buttons)!!
            // the collapsed sheet shows its title and the row of main actions under it
            assertEquals(true, buttons.height > 0)
            assertEquals(true, BottomSheetBehavior.from(sheet).peekHeight >= buttons.bottom)
        }
    }

    /** The action sheet of the rule [id], opened from its row, then its row [action]. */
    private fun pickAction(program: ProgramStart, id: String, action: String) {
        val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.portForwardList)!!
        val index = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { it is PortForwardItem && it.id == id }
        list.scrollToPosition(index)
        program.idle()
        val before = ShadowDialog.getLatestDialog()
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<android.view.View>(R.id.port_forward_edit)!!.performClick()
        program.waitFor { ShadowDialog.getLatestDialog() !== before && dialogRow(action) != null }
        dialogRow(action)!!.performClick()
    }

    private fun PortForwardItem.isActive() = status.label == R.string.port_forward_enabled

    private fun redir(program: ProgramStart, id: String): JSONObject? = program.box!!.state().getJSONArray("fw_redir")
        .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }.firstOrNull { it.getLong("id").toString() == id }

    private fun rules(program: ProgramStart): List<PortForwardItem> {
        val list = program.fragment.view?.findViewById<RecyclerView>(R.id.portForwardList) ?: return emptyList()
        return (list.adapter as? ListAdapter<*, *>)?.currentList?.filterIsInstance<PortForwardItem>() ?: emptyList()
    }

    companion object {
        /** The network home, its LAN settings, then port forwarding, shown once [ready] holds. */
        fun openPortForwarding(program: ProgramStart, ready: () -> Boolean) {
            NetworkHomeScreenTest.openNetworkHome(program)
            NetworkHomeScreenTest.menuItem(program, R.id.advanced_settings)
            program.waitFor { program.fragment is LanSettingsFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<ViewGroup>(R.id.port_forward_button)!!.getChildAt(0).performClick()
            program.waitFor { program.fragment is PortForwardFragment && ready() }
        }
    }
}
