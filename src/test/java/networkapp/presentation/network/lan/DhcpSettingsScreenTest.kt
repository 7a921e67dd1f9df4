/*
 * Drives the DHCP settings screens through the running app and checks each UI action against the
 * JSON state the paired box reports. Each test starts the program paired and reaches DHCP settings
 * through openDhcpSettings. It then polls with program.waitFor until views or box state settle,
 * and clicks the real widgets. Helpers read both sides: dhcp and lease read the box, while
 * leaseRows and top read the UI, so each change is confirmed in both places. The first test turns
 * DHCP off through the app's repository before navigating, so an enable dialog opens over the
 * list.
 */
package networkapp.presentation.network.lan

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputLayout
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.lan.dhcp.action.ui.StaticLeaseActionPicker
import networkapp.presentation.network.lan.dhcp.enable.ui.DhcpEnableFragment
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseItem
import networkapp.presentation.network.lan.dhcp.settings.ui.DhcpSettingsFragment
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import networkapp.presentation.network.lan.dhcp.staticlease.ui.DhcpStaticLeaseFragment
import networkapp.presentation.network.lan.settings.ui.LanSettingsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.clickableRow

/** DHCP settings, from the program's start (network home -> LAN settings -> DHCP), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class DhcpSettingsScreenTest {

    @Test
    fun dhcpSettingsListTheBoxLeasesAndADisabledDhcpIsEnabledFromItsDialog() {
        ProgramStart.start(paired = true).use { program ->
            setDhcp(program, false)
            openDhcpSettings(program)
            // The dialog is found through top() and not program.fragment, because a dialog
            // destination is the last child of the nav host's fragment manager. The wait ends once
            // its button exists.
            program.waitFor { (top(program) as? DhcpEnableFragment)?.view?.findViewById<View>(R.id.dhcp_enable_button) != null }
            // DynamicStyleButton wraps a button, so the click goes to its inner button.
            top(program).requireView().findViewById<DynamicStyleButton>(R.id.dhcp_enable_button)!!.button.performClick()
            // The first press must reach the box: this polls the box's dhcp config until enabled
            // is true.
            program.waitFor { dhcp(program).getJSONObject("config").getBoolean("enabled") }
            // once enabled, the same button closes the dialog
            program.waitFor { top(program).requireView().findViewById<DynamicStyleButton>(R.id.dhcp_enable_button)!!.isEnabled }
            top(program).requireView().findViewById<DynamicStyleButton>(R.id.dhcp_enable_button)!!.button.performClick()

            // Both conditions must hold at once: the dialog has closed back to
            // DhcpSettingsFragment, and the list shows as many lease rows as the box has static
            // leases. For example, three leases on the box means leaseRows must reach 3.
            program.waitFor { program.fragment is DhcpSettingsFragment && leaseRows(program) == dhcp(program).getJSONArray("static_leases").length() }
            assertEquals(dhcp(program).getJSONArray("static_leases").length(), leaseRows(program))
            assertTrue(dhcp(program).getJSONObject("config").getBoolean("enabled"))
        }
    }

    @Test
    fun aLeaseEditedFromItsActionSheetKeepsItsMacAndTakesTheNewAddressOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            openLeaseActions(program, "02:1a:2b:3c:4d:05")
            // clickableRow looks for the row carrying the localized edit label, and the wait ends
            // once the sheet's view contains it.
            program.waitFor { program.shown<StaticLeaseActionPicker>()?.view?.let { clickableRow(it, edit(program)) } != null }
            clickableRow(program.shown<StaticLeaseActionPicker>()!!.requireView(), edit(program))!!.performClick()

            program.waitFor { program.shown<DhcpStaticLeaseFragment>()?.view != null }
            val view = program.shown<DhcpStaticLeaseFragment>()!!.requireView()
            // The edit screen receives the lease as a StaticLeaseEdit under the argument key
            // staticLease, with entries in the order ip, MAC, comment.
            val lease = program.shown<DhcpStaticLeaseFragment>()!!.requireArguments().getParcelable<StaticLeaseEdit>("staticLease")!!
            assertEquals(StaticLeaseEdit.Entries("192.168.1.30", "02:1a:2b:3c:4d:05", ""), lease.entries)
            // The MAC of an existing lease is locked, which is why the box is later searched by
            // that same MAC.
            assertEquals(false, lease.isMacEditable)
            view.findViewById<TextInputLayout>(R.id.static_lease_ip_field)!!.editText!!.setText("192.168.1.31")
            // Pending main-thread work runs here, so the new text is handled before the sticky
            // button is pressed.
            program.idle()
            view.findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()
            // Passes only when the box's lease with the unchanged MAC holds 192.168.1.31.
            program.waitFor { lease(program, "02:1a:2b:3c:4d:05")?.getString("ip") == "192.168.1.31" }
        }
    }

    @Test
    fun aLeaseDeletedFromItsActionSheetIsAskedForThenLeavesTheBox() {
        ProgramStart.start(paired = true).use { program ->
            openLeaseActions(program, "02:1a:2b:3c:4d:05")
            // The delete row is matched by its localized label, read from the activity's
            // resources.
            val delete = program.activity.getString(R.string.dhcp_settings_static_leases_action_delete)
            program.waitFor { program.shown<StaticLeaseActionPicker>()?.view?.let { clickableRow(it, delete) } != null }
            clickableRow(program.shown<StaticLeaseActionPicker>()!!.requireView(), delete)!!.performClick()

            // Deleting asks first: the wait ends when the latest dialog is a showing AlertDialog.
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            // The lease is still on the box while the question is open, so removal happens only
            // after the answer.
            assertTrue(lease(program, "02:1a:2b:3c:4d:05") != null)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // After the positive button, the lease is gone from the box and one lease row remains.
            // This ties the test to the box's starting number of leases.
            program.waitFor { lease(program, "02:1a:2b:3c:4d:05") == null && leaseRows(program) == 1 }
        }
    }

    /** DHCP settings, then the action button of the lease row of [mac]. */
    private fun openLeaseActions(program: ProgramStart, mac: String) {
        openDhcpSettings(program)
        // rows re-reads the adapter's currentList on each call. It yields an empty list while the
        // fragment view, list or adapter is missing, so it can be polled before the screen exists.
        val rows = { (program.fragment.view?.findViewById<RecyclerView>(R.id.list)?.adapter as? androidx.recyclerview.widget.ListAdapter<*, *>)?.currentList.orEmpty() }
        program.waitFor { program.fragment is DhcpSettingsFragment && rows().any { it is StaticLeaseItem && it.mac == mac } }
        program.idle()
        val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        // This is an adapter position: rows that are not leases count in it, which is why the
        // index comes from currentList.
        val index = rows().indexOfFirst { it is StaticLeaseItem && it.mac == mac }
        // Scrolling and then idling lays out the row, so findViewHolderForAdapterPosition can
        // return its holder.
        list.scrollToPosition(index)
        program.idle()
        // The row's context menu button opens the lease's action sheet, which the callers then
        // wait for as StaticLeaseActionPicker.
        list.findViewHolderForAdapterPosition(index)!!.itemView.findViewById<View>(R.id.context_menu_button)!!.performClick()
    }

    private fun edit(program: ProgramStart) = program.activity.getString(R.string.dhcp_settings_static_leases_action_edit)

    /**
     * Copies the box's static_leases into a list and returns the first entry whose mac matches, or
     * null when none does.
     */
    private fun lease(program: ProgramStart, mac: String): JSONObject? = dhcp(program).getJSONArray("static_leases")
        .let { array -> (0 until array.length()).map { array.getJSONObject(it) } }.firstOrNull { it.getString("mac") == mac }

    /** The top fragment of the app's nav host: a dialog destination too. */
    private fun top(program: ProgramStart) = program.activity.supportFragmentManager
        .findFragmentById(R.id.nav_host_fragment_activity_network)!!.childFragmentManager.fragments.last()

    /**
     * Only StaticLeaseItem rows are counted, so any other list items are ignored. Returns 0 while
     * the view, list or adapter is absent, which lets waitFor poll it early.
     */
    private fun leaseRows(program: ProgramStart): Int {
        val list = program.fragment.view?.findViewById<RecyclerView>(R.id.list) ?: return 0
        val adapter = list.adapter as? androidx.recyclerview.widget.ListAdapter<*, *> ?: return 0
        return adapter.currentList.count { it is StaticLeaseItem }
    }

    /**
     * box is non-null here because every caller starts the program paired.
     */
    private fun dhcp(program: ProgramStart) =
        program.box!!.state().getJSONObject("dhcp")

    private fun setDhcp(program: ProgramStart, enabled: Boolean) {
        // Sets DHCP through the app's own repository, without the UI, for the box that boxId
        // names.
        val repository = networkapp.data.network.repository.DhcpSettingsRepositoryImpl(
            common.data.boxstore.repository.FbxConfigurationRepository(program.activity.applicationContext)
        )
        testsupport.PairedBox.onMain { repository.setDhcpEnabled(program.boxId!!, enabled) }
    }

    /**
     * Kept in the companion so other screen tests, such as LanDeviceSelectionScreenTest, can reach
     * DHCP settings the same way.
     */
    companion object {
        /** Network home -> its advanced settings (LAN settings) -> DHCP. */
        fun openDhcpSettings(program: ProgramStart) {
            NetworkHomeScreenTest.openNetworkHome(program)
            NetworkHomeScreenTest.menuItem(program, R.id.advanced_settings)
            program.waitFor { program.fragment is LanSettingsFragment && program.fragment.view != null }
            val dhcpButton = program.fragment.requireView().findViewById<android.view.ViewGroup>(R.id.dhcp_button)!!
            // The click goes to the first child of the dhcp_button group, not to the group itself.
            dhcpButton.getChildAt(0).performClick()
            // Callers still wait for the DHCP screen on their own; this only runs pending work
            // first.
            program.idle()
        }
    }
}
