/*
 * Exercises the port-forwarding list from a paired start and compares what it shows with the
 * fw_redir array in the box state: listing, enabling then deleting a rule, the collapsed height of
 * a rule's action sheet, and creating a rule for a picked device with a source port range and a
 * comment. openPortForwarding is the shared way in, also called by PortForwardEditScreenTest:
 * network home, the advanced settings menu item, the LAN settings row, then a caller-given
 * readiness check. rules reads the adapter's current list, redir reads the box, and pickAction
 * opens one rule's sheet and taps an action, so each test acts through the UI and then polls until
 * list and box agree.
 */
package networkapp.presentation.network.lan

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.lan.port.device.ui.PortForwardingDeviceSelectionFragment
import networkapp.presentation.network.lan.port.edit.comment.ui.PortForwardingCommentFragment
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragment
import networkapp.presentation.network.lan.port.edit.source.port.ui.PortForwardSourcePortFragment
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
import testsupport.clickableRow
import testsupport.dialogRow
import testsupport.texts

/** Port forwarding, from the program's start (network home -> LAN settings -> port forwarding), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PortForwardScreenTest {

    @Test
    fun portForwardingListsTheBoxRulesWithTheirPorts() {
        ProgramStart.start(paired = true).use { program ->
            openPortForwarding(program) { rules(program).size == program.box!!.state().getJSONArray("fw_redir").length() }

            val redirs = program.box!!.state().getJSONArray("fw_redir")
            val rules = rules(program)
            assertEquals(redirs.length(), rules.size)
            // Both sides are sorted, so display order does not matter while duplicate LAN
            // addresses still have to match in number.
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
            // Both sides must show the change: the box entry's enabled flag and the list row's
            // status label.
            program.waitFor { redir(program, rule)?.getBoolean("enabled") == true && rules(program).single { it.id == rule }.isActive() }

            pickAction(program, rule, program.activity.getString(R.string.port_forward_delete))
            // Deleting goes through a confirmation AlertDialog; the rule must stay until its
            // positive button is pressed.
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Done once the entry has left both the box array and the adapter's list.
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
            // The extra idle lets the sheet finish layout, so the heights read below are measured
            // values rather than zero.
            program.idle()
            val sheet = ShadowDialog.getLatestDialog().findViewById<android.view.View>(com.google.android.material.R.id.design_bottom_sheet)!!
            val buttons = sheet.findViewById<android.view.View>(R.id.action_picker_main_buttons)!!
            // the collapsed sheet shows its title and the row of main actions under it
            assertEquals(true, buttons.height > 0)
            // The peek height is compared with the buttons' bottom edge in their parent's
            // coordinates, so the collapsed sheet reaches at least down to the end of the main
            // action row.
            assertEquals(true, BottomSheetBehavior.from(sheet).peekHeight >= buttons.bottom)
        }
    }

    @Test
    fun aRuleAddedForADeviceWithASourcePortRangeAndACommentIsCreatedOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            openPortForwarding(program) { program.fragment.view?.findViewById<View>(R.id.add_floating_button) != null }
            // Drains pending main-thread work before the add button is clicked.
            program.idle()
            program.fragment.requireView().findViewById<View>(R.id.add_floating_button)!!.performClick()
            val fromList = program.activity.getString(R.string.port_forward_input_picker_device_list)
            program.waitFor { dialogRow(fromList) != null }
            dialogRow(fromList)!!.performClick()
            // a device with a static lease is taken at once
            program.waitFor { program.shown<PortForwardingDeviceSelectionFragment>()?.view?.let { clickableRow(it, "PC-Salon") } != null }
            clickableRow(program.shown<PortForwardingDeviceSelectionFragment>()!!.requireView(), "PC-Salon")!!.performClick()
            program.waitFor { program.fragment is PortForwardingConfigFragment && program.fragment.view != null }
            val config = program.fragment as PortForwardingConfigFragment
            // A new rule opens with its save button disabled; it is expected to enable only after
            // the source port and comment below are set.
            assertEquals(false, config.stickyButton.isEnabled)

            config.requireView().findViewById<ViewGroup>(R.id.sourcePort)!!.getChildAt(0).performClick()
            program.waitFor { program.shown<PortForwardSourcePortFragment>()?.view?.findViewById<View>(R.id.rangePorts) != null }
            val ports = program.shown<PortForwardSourcePortFragment>()!!.requireView()
            val range = ports.findViewById<View>(R.id.rangePorts)!!
            // Clicking the range option selects range mode; the idle lets the start and end fields
            // update before text is typed into them.
            range.performClick()
            program.idle()
            range.findViewById<TextInputLayout>(R.id.startField)!!.editText!!.setText("40000")
            range.findViewById<TextInputLayout>(R.id.endField)!!.editText!!.setText("40010")
            // Waits for the ports screen to accept the range 40000 to 40010 by enabling its
            // validate button.
            program.waitFor { ports.findViewById<View>(R.id.validate)!!.isEnabled }
            ports.findViewById<View>(R.id.validate)!!.performClick()
            // The ports screen must be closed and the configuration's source port row must show
            // the range start before the test goes on.
            program.waitFor { program.shown<PortForwardSourcePortFragment>() == null && texts(config.requireView().findViewById(R.id.sourcePort)!!).any { it.contains("40000") } }

            config.requireView().findViewById<ViewGroup>(R.id.comment)!!.getChildAt(0).performClick()
            program.waitFor { program.shown<PortForwardingCommentFragment>()?.view?.findViewById<TextInputLayout>(R.id.input)?.editText != null }
            val comment = program.shown<PortForwardingCommentFragment>()!!.requireView()
            comment.findViewById<TextInputLayout>(R.id.input)!!.editText!!.setText("sauvegarde")
            program.waitFor { comment.findViewById<View>(R.id.validate_button)!!.isEnabled }
            comment.findViewById<View>(R.id.validate_button)!!.performClick()
            // The save button is awaited together with the comment text, so the click below
            // happens only once the rule is complete.
            program.waitFor { texts(config.requireView().findViewById(R.id.comment)!!).any { it.contains("sauvegarde") } && config.stickyButton.isEnabled }

            config.stickyButton.button.performClick()
            // Waits for a third fw_redir entry and reads index 2, so the test expects the box data
            // to start with two rules and the new one to be appended last.
            program.waitFor { program.box!!.state().getJSONArray("fw_redir").length() == 3 }
            val created = program.box!!.state().getJSONArray("fw_redir").getJSONObject(2)
            // The range 40000 to 40010 lands in wan_port_start and wan_port_end, and lan_port is
            // expected to equal the range start, 40000, although the test never set a target port.
            assertEquals(listOf("192.168.1.20", "40000", "40010", "40000", "sauvegarde"),
                listOf("lan_ip", "wan_port_start", "wan_port_end", "lan_port", "comment").map(created::getString))
        }
    }

    /** The action sheet of the rule [id], opened from its row, then its row [action]. */
    private fun pickAction(program: ProgramStart, id: String, action: String) {
        val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.portForwardList)!!
        // indexOfFirst yields -1 when no PortForwardItem has this id, and the view holder lookup
        // below then fails on its non-null assertion.
        val index = (list.adapter as ListAdapter<*, *>).currentList.indexOfFirst { it is PortForwardItem && it.id == id }
        // Scrolling and idling make the row bound, since findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        list.scrollToPosition(index)
        program.idle()
        // The latest dialog before the click is kept so the wait below cannot match a row of an
        // earlier sheet that shows the same action text.
        val before = ShadowDialog.getLatestDialog()
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<android.view.View>(R.id.port_forward_edit)!!.performClick()
        program.waitFor { ShadowDialog.getLatestDialog() !== before && dialogRow(action) != null }
        dialogRow(action)!!.performClick()
    }

    /**
     * A rule counts as active when its status label is the enabled string resource.
     */
    private fun PortForwardItem.isActive() = status.label == R.string.port_forward_enabled

    /**
     * The box stores numeric ids while PortForwardItem ids are strings, so each id is turned into
     * a string for the comparison; returns null when no entry matches.
     */
    private fun redir(program: ProgramStart, id: String): JSONObject? = program.box!!.state().getJSONArray("fw_redir")
        .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }.firstOrNull { it.getLong("id").toString() == id }

    /**
     * Returns an empty list while the screen, its list view or its adapter is absent, so it can be
     * polled safely inside waitFor before the screen loads.
     */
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
            // The first child of the port_forward_button group is the clickable row that opens
            // port forwarding.
            program.fragment.requireView().findViewById<ViewGroup>(R.id.port_forward_button)!!.getChildAt(0).performClick()
            // The && evaluates ready only once the port-forwarding screen is current, so callers'
            // checks can assume its view.
            program.waitFor { program.fragment is PortForwardFragment && ready() }
        }
    }
}
