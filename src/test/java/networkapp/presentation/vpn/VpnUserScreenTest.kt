/*
 * Edits WireGuard users through the VPN server screens of a started program and checks the result
 * in the box's JSON state, read by vpnUser or box.state(). The users cover four cases: adding with
 * a non-default IP, deleting or disconnecting after a confirmation dialog, reading a connected
 * user's sheet, and editing keep-alive while keeping the address. A user's configuration file is
 * also sent through a share intent. openUsers reaches the users list, and pickAction builds on it
 * to open a user's action sheet and pick one action. Every step clicks a real view and then polls
 * with waitFor.
 */
package networkapp.presentation.vpn

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.presentation.vpn.server.file.device.ui.TargetDeviceSelectionFragment
import networkapp.presentation.vpn.server.file.send.ui.SendFileFragment
import networkapp.presentation.vpn.server.file.user.ui.WireGuardUserPickerFragment
import networkapp.presentation.vpn.server.list.ui.VpnServerListFragment
import networkapp.presentation.vpn.server.user.action.ui.WireGuardUserActionPickerFragment
import networkapp.presentation.vpn.server.user.configure.advanced.main.ui.WireGuardAdvancedConfigUserFragment
import networkapp.presentation.vpn.server.user.configure.ip.ui.IpSelectionPicker
import networkapp.presentation.vpn.server.user.configure.keepalive.ui.WireGuardKeepAliveFragment
import networkapp.presentation.vpn.server.user.configure.simple.ui.WireGuardConfigureUserFragment
import networkapp.presentation.vpn.server.user.list.ui.WireGuardUsersListFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.texts
import testsupport.clickableRow
import testsupport.find

/** WireGuard users added, deleted and sent from the VPN server screens, reached through the app's graph. */
@RunWith(RobolectricTestRunner::class)
class VpnUserScreenTest {

    @Test
    fun aUserAddedWithAnotherIpPickedInItsAdvancedSettingsIsStoredOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val users = openUsers(program)
            // On the users list, the sticky button opens the configuration of a new user.
            users.stickyButton.button.performClick()
            program.waitFor { (program.fragment as? WireGuardConfigureUserFragment)?.view?.findViewById<TextInputLayout>(R.id.nameField) != null }
            val configure = program.fragment as WireGuardConfigureUserFragment
            configure.requireView().findViewById<TextInputLayout>(R.id.nameField)!!.editText!!.setText("max")
            // Returns the first child of the ListItemWrapper with the given id, the clickable row,
            // or null while it is missing.
            val row = { id: Int -> program.fragment.view?.findViewById<ListItemWrapper>(id)?.getChildAt(0) }
            program.waitFor { (program.fragment as? WireGuardConfigureUserFragment)?.let { row(R.id.advanced_settings)?.performClick() }; program.fragment is WireGuardAdvancedConfigUserFragment }
            // .97 is the first free address the new user is offered, before any change.
            program.waitFor { row(R.id.ip)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString() == "192.168.27.97" }
            row(R.id.ip)!!.performClick()
            // find looks for a view showing the text. The picker is ready once the .99 entry is
            // drawn.
            program.waitFor { program.shown<IpSelectionPicker>()?.view?.let { find(it, "192.168.27.99") } != null }
            clickableRow(program.shown<IpSelectionPicker>()!!.requireView(), "192.168.27.99")!!.performClick()
            // The picker closes and the advanced row then shows the chosen .99.
            program.waitFor { program.shown<IpSelectionPicker>() == null && row(R.id.ip)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString() == "192.168.27.99" }

            // Back leaves the advanced screen and returns to the same configure fragment instance,
            // which keeps the typed login.
            program.activity.onBackPressedDispatcher.onBackPressed()
            // The save button has to be enabled before the click has any effect.
            program.waitFor { program.fragment === configure && configure.stickyButton.isEnabled }
            configure.stickyButton.button.performClick()
            // The user appears in the box's state only after the save, while the list is back on
            // screen.
            program.waitFor { program.fragment is WireGuardUsersListFragment && vpnUser(program, "max") != null }
            assertEquals("192.168.27.99", vpnUser(program, "max")!!.getString("ip_reservation"))
        }
    }

    @Test
    fun aDisconnectedUserIsDeletedFromItsActionSheetOnceConfirmed() {
        // lea without her connection: a disconnected user, whose sheet offers the deletion
        val seed = BoxStandIn.seed().apply { getJSONObject("vpn").put("connections", org.json.JSONArray()) }
        // The first argument is the paired flag. "--data" points the box at the seed file, so lea
        // starts with no connection.
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { program ->
            val users = openUsers(program)
            val list = users.requireView().findViewById<RecyclerView>(R.id.list)!!
            // Measure and layout run on every poll, because rows are only created once the loaded
            // users are laid out.
            program.waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); find(list, "lea") != null }
            (0 until list.childCount).map(list::getChildAt).first { find(it, "lea") != null }.findViewById<View>(R.id.action)!!.performClick()
            val delete = program.activity.getString(R.string.wireguard_user_action_delete)
            program.waitFor { program.shown<WireGuardUserActionPickerFragment>()?.view?.let { clickableRow(it, delete) } != null }
            clickableRow(program.shown<WireGuardUserActionPickerFragment>()!!.requireView(), delete)!!.performClick()

            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            // Before confirmation, lea is still on the box: showing the dialog deletes nothing.
            assertTrue(vpnUser(program, "lea") != null)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The positive button approves the deletion, and lea then disappears from the box's
            // state.
            program.waitFor { vpnUser(program, "lea") == null }
        }
    }

    @Test
    fun aConnectedUsersActionSheetTellsItsConnection() {
        ProgramStart.start(paired = true).use { program ->
            val users = openUsers(program)
            val list = users.requireView().findViewById<RecyclerView>(R.id.list)!!
            program.waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); find(list, "lea") != null }
            (0 until list.childCount).map(list::getChildAt).first { find(it, "lea") != null }.findViewById<View>(R.id.action)!!.performClick()
            program.waitFor { program.shown<WireGuardUserActionPickerFragment>()?.view != null }
            // lea is connected from 198.51.100.17 with the VPN address 192.168.27.98
            val shown = texts(program.shown<WireGuardUserActionPickerFragment>()!!.requireView())
            // texts gathers the shown strings. One of them must carry lea's VPN address.
            assertTrue("$shown", shown.any { it.contains("192.168.27.98") })
        }
    }

    @Test
    fun aUsersConfigurationFileIsSentToAnotherDeviceThroughTheShareSheet() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.vpn_server, bundleOf("boxId" to program.boxId))
            program.waitFor { (program.fragment as? VpnServerListFragment)?.viewModel?.vpnServerList?.value != null }
            program.fragment.requireView().findViewById<View>(R.id.wire_guard_files_button)!!.performClick()
            // clickableRow finds the row for lea that takes clicks, and it is waited for because
            // the picker's rows load asynchronously.
            program.waitFor { program.shown<WireGuardUserPickerFragment>()?.view?.let { clickableRow(it, "lea") } != null }
            clickableRow(program.shown<WireGuardUserPickerFragment>()!!.requireView(), "lea")!!.performClick()
            program.waitFor { program.shown<TargetDeviceSelectionFragment>()?.view != null }
            // The other-device button leads to the send screen instead of the download screen.
            program.shown<TargetDeviceSelectionFragment>()!!.requireView().findViewById<View>(R.id.other_device_button)!!.performClick()
            program.waitFor { program.shown<SendFileFragment>()?.view != null }
            program.shown<SendFileFragment>()!!.requireView().findViewById<View>(R.id.send_button)!!.performClick()

            var started: Intent? = null
            // The send button starts an activity. Reading nextStartedActivity consumes it, so the
            // poll keeps the first intent found.
            program.waitFor { started = shadowOf(program.activity).nextStartedActivity; started != null }
            // A chooser carries the real send intent in EXTRA_INTENT. When that extra is absent,
            // the started intent is itself the send intent.
            val sent = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started!!
            assertEquals(Intent.ACTION_SEND, sent.action)
            val file = sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
            // The shared file is read back through the content resolver from the EXTRA_STREAM uri.
            val text = program.activity.contentResolver.openInputStream(file)!!.use { it.reader().readText() }
            // The text is passed as the assertion message, so a failure prints the file.
            assertTrue(text, text.contains("# user lea on wireguard"))
        }
    }

    @Test
    fun aDisconnectedUsersKeepAliveIsEditedFromItsActionSheet() {
        // Empties the seed's connections so lea is disconnected and her sheet offers the edit
        // action.
        val seed = BoxStandIn.seed().apply { getJSONObject("vpn").put("connections", org.json.JSONArray()) }
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { program ->
            pickAction(program, "lea", R.string.wireguard_user_action_edit)
            // the user's own configuration, under its locked login
            program.waitFor { (program.fragment as? WireGuardConfigureUserFragment)?.view?.findViewById<TextInputLayout>(R.id.nameField)?.editText?.text?.toString() == "lea" }
            val configure = program.fragment as WireGuardConfigureUserFragment
            // For an existing user the login field is disabled, so the login cannot be changed.
            assertFalse(configure.requireView().findViewById<TextInputLayout>(R.id.nameField)!!.isEnabled)
            val row = { id: Int -> program.fragment.view?.findViewById<ListItemWrapper>(id)?.getChildAt(0) }
            row(R.id.advanced_settings)!!.performClick()
            program.waitFor { program.fragment is WireGuardAdvancedConfigUserFragment && row(R.id.keep_alive) != null }
            row(R.id.keep_alive)!!.performClick()
            program.waitFor { program.shown<WireGuardKeepAliveFragment>()?.view != null }
            val keepAlive = program.shown<WireGuardKeepAliveFragment>()!!.requireView()
            keepAlive.findViewById<TextInputLayout>(R.id.textInput)!!.editText!!.setText("30")
            // Validating stores 30 as keep-alive and returns to the advanced screen.
            keepAlive.findViewById<View>(R.id.validate)!!.performClick()
            program.waitFor { program.fragment is WireGuardAdvancedConfigUserFragment }

            // Back to the configure screen, whose save button is needed to send the edit to the
            // box.
            program.activity.onBackPressedDispatcher.onBackPressed()
            program.waitFor { program.fragment === configure && configure.stickyButton.isEnabled }
            configure.stickyButton.button.performClick()
            // conf_wireguard.keepalive in the box's state confirms that the edit reached the box.
            program.waitFor { vpnUser(program, "lea")!!.getJSONObject("conf_wireguard").getInt("keepalive") == 30 }
            // Her own address is kept, not moved to the pool's first free one.
            assertEquals("192.168.27.98", vpnUser(program, "lea")!!.getString("ip_reservation"))
        }
    }

    @Test
    fun aConnectedUserIsDisconnectedFromItsActionSheetOnceConfirmed() {
        ProgramStart.start(paired = true).use { program ->
            pickAction(program, "lea", R.string.wireguard_user_action_disconnect)
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The disconnection empties the box's connections list. The default seed holds lea's
            // connection.
            program.waitFor { program.box!!.state().getJSONObject("vpn").getJSONArray("connections").length() == 0 }
        }
    }

    /** Opens the users list, then [login]'s action sheet, and picks its action named [action]. */
    private fun pickAction(program: ProgramStart, login: String, action: Int) {
        // pickAction opens the list through openUsers. Rows are laid out on each poll until the
        // login is drawn.
        val list = openUsers(program).requireView().findViewById<RecyclerView>(R.id.list)!!
        program.waitFor { list.measure(0, 0); list.layout(0, 0, 1080, 1920); find(list, login) != null }
        (0 until list.childCount).map(list::getChildAt).first { find(it, login) != null }.findViewById<View>(R.id.action)!!.performClick()
        val name = program.activity.getString(action)
        // Action names are resolved from resources, so the match follows the app's own strings.
        program.waitFor { program.shown<WireGuardUserActionPickerFragment>()?.view?.let { clickableRow(it, name) } != null }
        clickableRow(program.shown<WireGuardUserActionPickerFragment>()!!.requireView(), name)!!.performClick()
    }

    private fun openUsers(program: ProgramStart): WireGuardUsersListFragment {
        program.navigate(R.id.vpn_server, bundleOf("boxId" to program.boxId))
        // Waits for the server list to load, because the devices button is only used after that.
        program.waitFor { (program.fragment as? VpnServerListFragment)?.viewModel?.vpnServerList?.value != null }
        program.fragment.requireView().findViewById<View>(R.id.wire_guard_devices_button)!!.performClick()
        // A non-null users value means the list has loaded from the box, so callers can expect
        // rows after layout.
        program.waitFor { (program.fragment as? WireGuardUsersListFragment)?.viewModel?.users?.value != null }
        return program.fragment as WireGuardUsersListFragment
    }

    private fun vpnUser(program: ProgramStart, login: String): JSONObject? {
        val users = program.box!!.state().getJSONObject("vpn").getJSONArray("users")
        // Returns null when no user in the box's vpn.users array has that login.
        return (0 until users.length()).map(users::getJSONObject).firstOrNull { it.getString("login") == login }
    }
}
