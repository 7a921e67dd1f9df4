/*
 * Walks the VPN server screens of a paired program, each test entering through the vpn_server
 * graph with the box id. The tests cover four things: the server list's status, and its users list
 * with section headers; the settings screen writing a new port back to the box; downloading a
 * user's configuration file to this device; and the advanced rows of a new user. Each step clicks
 * a real view and then polls with waitFor until the next fragment, or the box's state, shows the
 * result. Lists are measured and laid out by hand so that their rows exist.
 */
package networkapp.presentation.vpn

import android.webkit.MimeTypeMap
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import com.google.android.material.textfield.TextInputLayout
import networkapp.presentation.vpn.server.config.ui.WireGuardSettingsFragment
import networkapp.presentation.vpn.server.file.device.ui.TargetDeviceSelectionFragment
import networkapp.presentation.vpn.server.file.download.ui.DownloadFileFragment
import networkapp.presentation.vpn.server.file.user.ui.WireGuardUserPickerFragment
import networkapp.presentation.vpn.server.list.ui.VpnServerListFragment
import networkapp.presentation.vpn.server.user.configure.advanced.main.ui.WireGuardAdvancedConfigUserFragment
import networkapp.presentation.vpn.server.user.configure.keepalive.ui.WireGuardKeepAliveFragment
import networkapp.presentation.vpn.server.user.configure.simple.ui.WireGuardConfigureUserFragment
import networkapp.presentation.vpn.server.user.list.ui.WireGuardUsersListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart
import testsupport.texts

/** The VPN server screens, reached through the app's vpn_server graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class VpnServerScreenTest {

    @Test
    fun showsTheStartedWireGuardServerAndOpensItsUsers() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.vpn_server, bundleOf("boxId" to program.boxId))
            // The status text stays empty until the server list has been fetched, so a non-empty
            // text marks the end of loading.
            program.waitFor {
                program.fragment is VpnServerListFragment &&
                    program.fragment.view?.findViewById<TextView>(R.id.wire_guard_status)?.text?.isNotEmpty() == true
            }
            val view = program.fragment.requireView()
            assertEquals(
                program.activity.getString(R.string.vpn_server_list_state_started),
                view.findViewById<TextView>(R.id.wire_guard_status)!!.text.toString()
            )
            // its oldest connection's start and the connection count
            assertTrue(view.findViewById<TextView>(R.id.wire_guard_info)!!.text.isNotEmpty())

            // The devices button leads to the WireGuard users list.
            view.findViewById<android.view.View>(R.id.wire_guard_devices_button)!!.performClick()
            program.waitFor {
                (program.fragment as? WireGuardUsersListFragment)?.view
                    ?.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount?.let { it > 0 } == true
            }
            val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
            // A RecyclerView only creates child rows during layout. Measuring and laying it out at
            // 1080×1920 makes childCount and getChildAt reflect the bound rows.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // mapNotNull skips rows that have no name view, such as section headers.
            val names = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.name)?.text?.toString() }
            assertTrue("$names", "lea" in names)
            // the connected section's header: its plural takes no count
            val header = program.activity.resources.getQuantityString(R.plurals.wireguard_users_section_connected, 1)
            // No '%' in any shown text means no format placeholder was left unfilled in a header.
            assertTrue("${texts(list)}", header in texts(list) && texts(list).none { '%' in it })
        }
    }

    @Test
    fun theServerSettingsChangeTheWireGuardPortOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.vpn_server, bundleOf("boxId" to program.boxId))
            // Waits for the view model's server list to hold a value before using the toolbar
            // action. The action is looked up on the activity, not the fragment's view.
            program.waitFor { (program.fragment as? VpnServerListFragment)?.viewModel?.vpnServerList?.value != null }
            program.fragment.requireActivity().findViewById<android.view.View>(R.id.action_vpn_server_configuration)!!.performClick()
            var settings: WireGuardSettingsFragment? = null
            program.waitFor {
                settings = program.shown<WireGuardSettingsFragment>()
                // The port field shows 51820 once the settings have loaded from the box. Editing
                // the field before then could be overwritten by the loaded value.
                settings?.view?.findViewById<TextInputLayout>(R.id.port)?.editText?.text?.toString() == "51820"
            }
            settings!!.requireView().findViewById<TextInputLayout>(R.id.port)!!.editText!!.setText("51821")
            // The sticky button saves the settings.
            settings!!.stickyButton.button.performClick()
            // Waits for two things: the box's state, read as JSON text through control("state",
            // "GET"), must show the new port, and the settings fragment must have left the screen.
            program.waitFor { program.box!!.control("state", "GET").contains("\"port\": 51821") && !settings!!.isAdded }
        }
    }

    @Test
    fun aUsersConfigurationFileIsDownloadedFromTheBox() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.vpn_server, bundleOf("boxId" to program.boxId))
            program.waitFor { (program.fragment as? VpnServerListFragment)?.viewModel?.vpnServerList?.value != null }
            program.fragment.requireView().findViewById<android.view.View>(R.id.wire_guard_files_button)!!.performClick()
            // Waits until the picker holds at least two child views before searching them for
            // lea's row.
            program.waitFor { (program.shown<WireGuardUserPickerFragment>()?.view?.findViewById<RecyclerView>(R.id.pickerList)?.childCount ?: 0) > 1 }
            val users = program.shown<WireGuardUserPickerFragment>()!!.requireView().findViewById<RecyclerView>(R.id.pickerList)!!
            (0 until users.childCount).map(users::getChildAt)
                .first { row -> row.findViewById<TextView>(R.id.pickerItemTitle)?.text?.toString() == "lea" }.performClick()
            program.waitFor { program.shown<TargetDeviceSelectionFragment>()?.view != null }
            // the two choices each name themselves, side by side
            val target = program.shown<TargetDeviceSelectionFragment>()!!.requireView()
            // Exact 1080×1920 measure specs give the buttons real positions, so their left and
            // right edges can be compared.
            target.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY))
            target.layout(0, 0, 1080, 1920)
            val mine = target.findViewById<android.widget.Button>(R.id.my_device_button)!!
            val other = target.findViewById<android.widget.Button>(R.id.other_device_button)!!
            // mine.right <= other.left holds only when the two buttons sit side by side without
            // overlapping, with "mine" on the left.
            assertTrue(mine.text.isNotEmpty() && other.text.isNotEmpty() && mine.right <= other.left)
            mine.performClick()
            program.waitFor { program.shown<DownloadFileFragment>()?.view != null }
            // The fake media store types a download by its extension; its built-in map lacks ".conf".
            shadowOf(MimeTypeMap.getSingleton()).apply { clearMappings(); addExtensionMimeTypeMapping("conf", "text/plain") }
            program.shown<DownloadFileFragment>()!!.requireView().findViewById<android.view.View>(R.id.download_button)!!.performClick()
            val done = program.activity.getString(R.string.vpn_server_list_file_downloaded_snackbar)
            // Success is the snackbar, found by the Material library's snackbar_text id, showing
            // the downloaded message.
            program.waitFor { program.activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString() == done }
        }
    }

    @Test
    fun aNewUsersAdvancedRowsShowItsAddressAndOpenTheKeepAlivePicker() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.vpn_server, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is VpnServerListFragment }
            // Opens the configure-user destination directly, as for a new user of this box.
            program.navigate(R.id.wireGuardConfigureUser, bundleOf("boxId" to program.boxId))
            // Each ListItemWrapper's first child is the clickable row. The lambda yields null
            // while the fragment has no view or no such row.
            val row = { id: Int -> program.fragment.view?.findViewById<ListItemWrapper>(id)?.getChildAt(0) }
            // the row answers once the user's configuration has loaded
            program.waitFor { (program.fragment as? WireGuardConfigureUserFragment)?.let { row(R.id.advanced_settings)?.performClick() }; program.fragment is WireGuardAdvancedConfigUserFragment }
            // A dot in the IP value shows that an address has been filled in.
            program.waitFor { row(R.id.ip)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.contains('.') == true }
            row(R.id.keep_alive)!!.performClick()
            program.waitFor { program.shown<WireGuardKeepAliveFragment>() != null }
        }
    }
}
