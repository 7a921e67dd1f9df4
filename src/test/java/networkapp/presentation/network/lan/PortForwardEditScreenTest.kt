/*
 * Drives the app from a paired start to the port-forwarding list, opens the first rule's action
 * sheet, chooses edit, and on the configuration screen switches the rule's protocol to whichever
 * of TCP and UDP it does not hold, then saves. ruleId reads the edited rule's id from the
 * configuration screen's "config" argument, and ipProto looks that id up in the box's fw_redir
 * array. The test therefore checks what the screen sent against what the box stored, polling with
 * waitFor at each step because every UI action and box update completes asynchronously.
 */
package networkapp.presentation.network.lan

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart
import testsupport.dialogRow

/** A port-forwarding rule edited from its action sheet, from the program's start through the LAN settings, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class PortForwardEditScreenTest {

    @Test
    fun ruleProtocolChangedOnTheConfigurationScreenReachesTheBox() {
        ProgramStart.start(paired = true).use { program ->
            PortForwardScreenTest.openPortForwarding(program) {
                // The ready check waits for an edit button inside the list, so at least one rule
                // row must be bound before the click below.
                program.fragment.view?.findViewById<RecyclerView>(R.id.portForwardList)?.findViewById<View>(R.id.port_forward_edit) != null }
            program.fragment.requireView().findViewById<RecyclerView>(R.id.portForwardList)!!
                .findViewById<View>(R.id.port_forward_edit)!!.performClick()

            val edit = program.activity.getString(R.string.port_forward_edit)
            program.waitFor { dialogRow(edit) != null }
            dialogRow(edit)!!.performClick()
            program.waitFor { program.fragment is PortForwardingConfigFragment && program.fragment.view != null }
            val config = program.fragment as PortForwardingConfigFragment
            // The id is read before anything changes, so the protocol lookups below follow the
            // rule the screen edits rather than guessing which row was clicked.
            val rule = ruleId(program, config)
            assertEquals(program.activity.getString(R.string.port_forward_protocol_title), config.requireView()
                .findViewById<ViewGroup>(R.id.protocol)!!.findViewById<android.widget.TextView>(R.id.listItemTextTitle)!!.text.toString())
            // The first child of the protocol row is its clickable item; clicking it opens the
            // protocol picker dialog.
            config.requireView().findViewById<ViewGroup>(R.id.protocol)!!.getChildAt(0).performClick()

            // The target comes from the box's current value: a rule stored as "tcp" is switched to
            // "udp" and anything else to "tcp", so the pick always changes the rule.
            val other = if (ipProto(program, rule) == "tcp") "udp" else "tcp"
            // The picker rows show the protocol in upper case, hence uppercase() for the lookup
            // while the box keeps it lower case.
            program.waitFor { dialogRow(other.uppercase()) != null }
            dialogRow(other.uppercase())!!.performClick()
            // The identity check keeps waiting until the picker has closed, the same configuration
            // screen is back and the change has enabled its save button.
            program.waitFor { program.fragment === config && config.stickyButton.isEnabled }
            config.stickyButton.button.performClick()
            // The box is updated asynchronously after the save click, so the state is polled
            // before the assertion.
            program.waitFor { ipProto(program, rule) == other }
            assertEquals(other, ipProto(program, rule))
        }
    }

    /** The id of the rule the configuration screen edits. */
    private fun ruleId(program: ProgramStart, config: PortForwardingConfigFragment): Long =
        requireNotNull(config.requireArguments().getParcelable<networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig>("config")!!.id)
            .toLong().also { program.idle() }

    /**
     * Returns the ip_proto string of the fw_redir entry whose id equals id; first throws
     * NoSuchElementException if no entry matches.
     */
    private fun ipProto(program: ProgramStart, id: Long): String {
        val redirs = program.box!!.state().getJSONArray("fw_redir")
        return (0 until redirs.length()).map { redirs.getJSONObject(it) }.first { it.getLong("id") == id }.getString("ip_proto")
    }
}
