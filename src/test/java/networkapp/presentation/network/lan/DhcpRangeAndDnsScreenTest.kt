/*
 * Drives the DHCP screens of the whole program, started paired with BoxStandIn and reached through
 * DhcpSettingsScreenTest.openDhcpSettings. It covers the IP range editor, the DNS servers list and
 * the new static lease screen opened by MAC. Each test types into fields and presses the sticky
 * validate button. It then checks what the screen shows (field errors, a refusal text, the leases
 * list) and what the box itself holds, read back as JSON. The private helpers follow one order:
 * wait for the expected fragment or rows, act, then idle so the main thread settles before the
 * next check.
 */
package networkapp.presentation.network.lan

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.network.R
import networkapp.presentation.network.lan.dhcp.dns.ui.DhcpDnsFragment
import networkapp.presentation.network.lan.dhcp.iprange.ui.DhcpIpRangeFragment
import networkapp.presentation.network.lan.dhcp.settings.model.DnsServersItem
import networkapp.presentation.network.lan.dhcp.settings.model.IpRangeItem
import networkapp.presentation.network.lan.dhcp.settings.model.StaticLeaseItem
import networkapp.presentation.network.lan.dhcp.settings.ui.DhcpSettingsFragment
import networkapp.presentation.network.lan.dhcp.staticlease.model.StaticLeaseEdit
import networkapp.presentation.network.lan.dhcp.staticlease.ui.DhcpStaticLeaseFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart
import testsupport.dialogRow

/** DHCP IP range, DNS servers and the add picker, from the program's start (network home -> LAN settings -> DHCP), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class DhcpRangeAndDnsScreenTest {

    @Test
    fun aRangeOutsideTheLanIsRefusedThenANewRangeReachesTheBoxAndTheSettings() {
        // use closes the program when the block ends, even when an assertion inside it fails.
        ProgramStart.start(paired = true).use { program ->
            DhcpSettingsScreenTest.openDhcpSettings(program)
            openRow<IpRangeItem>(program)
            program.waitFor { program.shown<DhcpIpRangeFragment>()?.view != null }
            val view = program.shown<DhcpIpRangeFragment>()!!.requireView()
            val start = view.findViewById<TextInputLayout>(R.id.ip_range_start_field)!!
            val end = view.findViewById<TextInputLayout>(R.id.ip_range_end_field)!!
            // The start field is filled in from the box's current range, which begins at
            // 192.168.1.20.
            assertEquals("192.168.1.20", start.editText!!.text.toString())

            end.editText!!.setText("10.0.0.9")
            validate(program, view)
            program.waitFor { end.error != null }
            assertEquals(program.activity.getString(R.string.dhcp_ip_range_error_out_of_network), end.error.toString())
            // The refused range never reaches the box: its end is still 192.168.1.80.
            assertEquals("192.168.1.80", config(program).getString("ip_range_end"))

            start.editText!!.setText("192.168.1.30")
            end.editText!!.setText("192.168.1.90")
            validate(program, view)
            // A valid save both closes the range screen and returns to the settings fragment, so
            // the wait covers both at once.
            program.waitFor { program.shown<DhcpIpRangeFragment>() == null && program.fragment is DhcpSettingsFragment }
            // Both ends are read from the box rather than from the screen.
            assertEquals("192.168.1.30", config(program).getString("ip_range_start"))
            assertEquals("192.168.1.90", config(program).getString("ip_range_end"))
        }
    }

    @Test
    fun aDnsServerTypedOnTheScreenIsSavedOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val view = openDnsServers(program, rows = 1)
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, which
            // is why openDnsServers waits for enough children first.
            val first = view.findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(0)!!.itemView
            first.findViewById<android.widget.EditText>(R.id.ip_field)!!.setText("1.1.1.1")
            validate(program, view)
            program.waitFor { program.shown<DhcpDnsFragment>() == null }
            val dns = config(program).getJSONArray("dns")
            // The typed server must be the first entry of the box's dns array.
            assertEquals("1.1.1.1", dns.getString(0))
        }
    }

    @Test
    fun aDnsServerTypedThenFocusedAgainIsStillTheOneSavedOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val view = openDnsServers(program, rows = 2)
            // The field is looked up again on every call, so each use gets it as the list lays it
            // out at that moment.
            val field = { position: Int -> view.findViewById<RecyclerView>(R.id.list)!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<android.widget.EditText>(R.id.ip_field)!! }
            field(0).setText("1.1.1.1")
            // Moving focus to row 1 and back checks that the text typed on row 0 survives the
            // focus change and is the value that gets saved.
            field(1).requestFocus()
            field(0).requestFocus()
            validate(program, view)
            program.waitFor { program.shown<DhcpDnsFragment>() == null }
            assertEquals("1.1.1.1", config(program).getJSONArray("dns").getString(0))
        }
    }

    @Test
    fun aLeaseTypedByMacIsRefusedWithABadMacThenSavedOnTheBoxAndListed() {
        ProgramStart.start(paired = true).use { program ->
            openNewLeaseByMac(program)
            // The screen's arguments carry a StaticLeaseEdit under staticLease: a lease opened by
            // MAC is marked new and prefilled with only the LAN prefix 192.168.1. as its ip.
            val lease = program.shown<DhcpStaticLeaseFragment>()!!.requireArguments().getParcelable<StaticLeaseEdit>("staticLease")!!
            assertEquals(true, lease.isNew)
            assertEquals("192.168.1.", lease.entries.ip)
            val view = program.shown<DhcpStaticLeaseFragment>()!!.requireView()
            val mac = view.findViewById<TextInputLayout>(R.id.static_lease_mac_field)!!
            // Three groups are not a full MAC, so validating must put the syntax error on the MAC
            // field.
            mac.editText!!.setText("02:1a:2b")
            view.findViewById<TextInputLayout>(R.id.static_lease_ip_field)!!.editText!!.setText("192.168.1.60")
            validate(program, view)
            program.waitFor { mac.error != null }
            assertEquals(program.activity.getString(R.string.dhcp_static_lease_mac_error_syntax), mac.error.toString())

            mac.editText!!.setText("02:1a:2b:3c:4d:99")
            validate(program, view)
            // Waits until the settings list shows exactly one lease row with the new MAC, then
            // checks that the box stored it on 192.168.1.60.
            program.waitFor { rows(program).count { it is StaticLeaseItem && it.mac == "02:1a:2b:3c:4d:99" } == 1 }
            val leases = program.box!!.state().getJSONObject("dhcp").getJSONArray("static_leases")
            // single fails if the box holds no lease, or more than one lease, with that MAC.
            assertEquals("192.168.1.60", (0 until leases.length()).map { leases.getJSONObject(it) }
                .single { it.getString("mac") == "02:1a:2b:3c:4d:99" }.getString("ip"))
        }
    }

    @Test
    fun aLeaseOnAnAddressAlreadyLeasedShowsTheBoxRefusalAndStaysOpen() {
        ProgramStart.start(paired = true).use { program ->
            openNewLeaseByMac(program)
            val view = program.shown<DhcpStaticLeaseFragment>()!!.requireView()
            view.findViewById<TextInputLayout>(R.id.static_lease_mac_field)!!.editText!!.setText("02:1a:2b:3c:4d:99")
            view.findViewById<TextInputLayout>(R.id.static_lease_ip_field)!!.editText!!.setText("192.168.1.20")
            validate(program, view)
            val refused = program.activity.getString(R.string.dhcp_static_lease_already_exists_error)
            program.waitFor { testsupport.find(view.rootView, refused) != null }
            // The box still holds two leases and the lease screen is still shown, so nothing was
            // added and the screen did not navigate away.
            assertEquals(2, program.box!!.state().getJSONObject("dhcp").getJSONArray("static_leases").length())
            assertEquals(true, program.shown<DhcpStaticLeaseFragment>() != null)
        }
    }

    /** The DNS servers' screen, once its list shows [rows] rows; returns its view. */
    private fun openDnsServers(program: ProgramStart, rows: Int): android.view.View {
        DhcpSettingsScreenTest.openDhcpSettings(program)
        openRow<DnsServersItem>(program)
        // childCount counts laid-out rows, and a missing fragment, view or list counts as 0, so
        // the wait lasts until at least rows rows exist.
        program.waitFor { (program.shown<DhcpDnsFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0) >= rows }
        return program.shown<DhcpDnsFragment>()!!.requireView()
    }

    /** DHCP's add button, then "by MAC": the new static lease's screen. */
    private fun openNewLeaseByMac(program: ProgramStart) {
        DhcpSettingsScreenTest.openDhcpSettings(program)
        // The add button is clicked only once the settings list has rows, that is, once the
        // settings have loaded.
        program.waitFor { program.fragment is DhcpSettingsFragment && rows(program).isNotEmpty() }
        program.fragment.requireView().findViewById<android.view.View>(R.id.add_floating_button)!!.performClick()
        val byMac = program.activity.getString(R.string.dhcp_static_lease_input_picker_mac)
        // dialogRow finds the picker's row by its text, and the row is waited for before it is
        // clicked.
        program.waitFor { dialogRow(byMac) != null }
        dialogRow(byMac)!!.performClick()
        program.waitFor { program.shown<DhcpStaticLeaseFragment>()?.view != null }
    }

    /**
     * reified T lets a row be matched by its item class, such as IpRangeItem or DnsServersItem, at
     * run time.
     */
    private inline fun <reified T> openRow(program: ProgramStart) {
        program.waitFor { program.fragment is DhcpSettingsFragment && rows(program).any { it is T } }
        val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.list)!!
        val index = rows(program).indexOfFirst { it is T }
        // Scrolling first and then idling lays the row out, so its view holder exists for the
        // click.
        list.scrollToPosition(index)
        program.idle()
        list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
        program.idle()
    }

    /**
     * Returns the adapter's current list, or an empty list when there is no view or list or the
     * adapter is not a ListAdapter.
     */
    private fun rows(program: ProgramStart): List<Any?> =
        (program.fragment.view?.findViewById<RecyclerView>(R.id.list)?.adapter as? ListAdapter<*, *>)?.currentList ?: emptyList()

    private fun validate(program: ProgramStart, view: android.view.View) {
        program.idle()
        // The click goes to the inner button of DynamicStyleButton. The idle before it lets typed
        // text settle, and the idle after it lets the result show.
        view.findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()
        program.idle()
    }

    /**
     * Reads result.dhcp.config from the box's answer to a GET on state.
     */
    private fun config(program: ProgramStart) = JSONObject(program.box!!.control("state", "GET"))
        .getJSONObject("result").getJSONObject("dhcp").getJSONObject("config")
}
