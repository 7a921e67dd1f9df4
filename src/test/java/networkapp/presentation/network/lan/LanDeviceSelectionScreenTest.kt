/*
 * Starts a new static lease and a new port-forwarding rule from a device list, driving the real
 * screens and checking the outcome in the box state or in navigation arguments. Both tests open a
 * screen, press its add button and use pickRow to choose the device-list entry of the picker
 * dialog by its localized label. They then tap a device through tapDevice. tapDevice, list and
 * names read the selection fragment's RecyclerView, the first child of its appBarFragmentContent
 * group, and map its rows to device names. The lease test saves and checks the box; the rule test
 * stops at the new rule's configuration.
 */
package networkapp.presentation.network.lan

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest
import networkapp.presentation.network.lan.common.device.model.LanDeviceItem
import networkapp.presentation.network.lan.dhcp.device.ui.StaticLeaseDeviceSelectionFragment
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import networkapp.presentation.network.lan.dhcp.staticlease.ui.DhcpStaticLeaseFragment
import networkapp.presentation.network.lan.port.device.ui.PortForwardingDeviceSelectionFragment
import networkapp.presentation.network.lan.port.edit.config.model.PortForwardingConfig
import networkapp.presentation.network.lan.port.edit.config.ui.PortForwardingConfigFragment
import networkapp.presentation.network.lan.port.settings.ui.PortForwardFragment
import networkapp.presentation.network.lan.settings.ui.LanSettingsFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.dialogRow

/** The device lists that a new static lease and a new port-forwarding rule are started from, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class LanDeviceSelectionScreenTest {

    @Test
    fun aDevicePickedForANewStaticLeaseIsLeasedItsCurrentAddressOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            DhcpSettingsScreenTest.openDhcpSettings(program)
            // Waits for the floating add button, then idles so the click lands on a laid-out view.
            program.waitFor { program.fragment.view?.findViewById<View>(R.id.add_floating_button) != null }
            program.idle()
            program.fragment.requireView().findViewById<View>(R.id.add_floating_button)!!.performClick()
            // Picks the device-list entry from the dialog that the add button opens.
            pickRow(program, program.activity.getString(R.string.dhcp_static_lease_input_picker_device_list))

            // Keeps the names the list offered, read after the tap, for the check that follows.
            val offered = tapDevice<StaticLeaseDeviceSelectionFragment>(program, "Portable-Tom")

            program.waitFor { program.shown<DhcpStaticLeaseFragment>()?.view != null }
            // the devices that hold a lease already were not offered
            assertFalse(offered.contains("PC-Salon"))
            val lease = program.shown<DhcpStaticLeaseFragment>()!!.requireArguments().getParcelable<StaticLeaseEdit>("staticLease")!!
            // The chosen device's current address and MAC prefill the new lease, with an empty
            // comment. For Portable-Tom this gives 192.168.1.24.
            assertEquals(StaticLeaseEdit.Entries("192.168.1.24", "02:1a:2b:3c:4d:03", ""), lease.entries)
            program.idle()
            program.shown<DhcpStaticLeaseFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()
            // Waits for a lease with that MAC on the box. single() below then also fails if the
            // MAC appears more than once.
            program.waitFor { leases(program).any { it.getString("mac") == "02:1a:2b:3c:4d:03" } }
            assertEquals("192.168.1.24", leases(program).single { it.getString("mac") == "02:1a:2b:3c:4d:03" }.getString("ip"))
        }
    }

    @Test
    fun aDeviceWithoutAStaticLeaseIsConfirmedBeforeItsAddressStartsANewRule() {
        ProgramStart.start(paired = true).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            NetworkHomeScreenTest.menuItem(program, R.id.advanced_settings)
            program.waitFor { program.fragment is LanSettingsFragment && program.fragment.view != null }
            // Opens port forwarding by clicking the first child of its row, as with the DHCP row.
            program.fragment.requireView().findViewById<ViewGroup>(R.id.port_forward_button)!!.getChildAt(0).performClick()
            program.waitFor { program.fragment is PortForwardFragment && program.fragment.view?.findViewById<View>(R.id.add_floating_button) != null }
            program.idle()
            program.fragment.requireView().findViewById<View>(R.id.add_floating_button)!!.performClick()
            pickRow(program, program.activity.getString(R.string.port_forward_input_picker_device_list))

            tapDevice<PortForwardingDeviceSelectionFragment>(program, "Portable-Tom")
            // Tapping a device that has no static lease raises a confirmation dialog, and its
            // positive button accepts it.
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            program.waitFor { program.fragment is PortForwardingConfigFragment }
            // The device selection dialog has closed once the configuration screen is on top.
            assertNull(program.shown<PortForwardingDeviceSelectionFragment>())
            // The new rule's config arrives as the config argument. Its target IP is the device's
            // address, and its id is null.
            val config = program.fragment.requireArguments().getParcelable<PortForwardingConfig>("config")!!
            assertEquals("192.168.1.24", config.targetIp)
            assertEquals(null, config.id)
        }
    }

    /**
     * dialogRow returns null until a row with this text exists, so the click waits for it.
     */
    private fun pickRow(program: ProgramStart, text: String) {
        program.waitFor { dialogRow(text) != null }
        dialogRow(text)!!.performClick()
    }

    /** Taps the row of the device named [name] in the list of the selection dialog [F], once the list shows it; gives the names offered. */
    private inline fun <reified F : Fragment> tapDevice(program: ProgramStart, name: String): List<String?> {
        // Waits until F is shown with a view and its list holds the name. The list is looked up
        // again on each poll, since its rows can change.
        program.waitFor { program.shown<F>()?.view != null && names(list<F>(program)).contains(name) }
        val list = list<F>(program)
        // Indexes in names equal adapter positions, because names maps currentList one to one,
        // null rows included.
        list.scrollToPosition(names(list).indexOf(name))
        program.idle()
        // The scroll and idle come first so the holder exists, and the whole item view is clicked
        // to select the device.
        list.findViewHolderForAdapterPosition(names(list).indexOf(name))!!.itemView.performClick()
        // The names are read from the same list after the click.
        return names(list)
    }

    inline fun <reified F : Fragment> list(program: ProgramStart): RecyclerView =
        program.shown<F>()!!.requireView().findViewById<ViewGroup>(R.id.appBarFragmentContent)!!.getChildAt(0) as RecyclerView

    /** The device names of the list's rows, in order (null for the header and section rows). */
    fun names(list: RecyclerView): List<String?> = (list.adapter as ListAdapter<*, *>).currentList
        .map { (it as? LanDeviceItem)?.name?.toString(list.context)?.toString() }

    /**
     * Reads the box's static_leases as a list of JSON objects.
     */
    private fun leases(program: ProgramStart): List<JSONObject> =
        program.box!!.state().getJSONObject("dhcp")
            .getJSONArray("static_leases").let { array -> (0 until array.length()).map { array.getJSONObject(it) } }
}
