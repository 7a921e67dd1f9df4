/*
 * Drives the repeater's details screen end to end. Each test starts the paired program, opens the
 * repeater through openRepeater, acts on the toolbar, rows, dialogs or switch, and then polls both
 * the box's JSON state and the screen. The companion's helpers read a row's value text and return
 * the first repeater in the box state. openRepeater waits until the location row shows the
 * repeater's name, so every test begins on a loaded screen. Confirmation dialogs need an idle main
 * looper first so that the latest dialog exists.
 */
package networkapp.presentation.home.details

import android.content.DialogInterface
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.device.detail.ui.DeviceDetailFragment
import networkapp.presentation.home.details.device.ui.EquipmentDeviceListFragment
import networkapp.presentation.home.details.repeater.details.ui.RepeaterDetailFragment
import networkapp.presentation.home.details.repeater.picker.custom.ui.CustomLocationDialogFragment
import networkapp.presentation.home.equipment.setup.repeater.status.advice.ui.RepeaterAdviceFragment
import networkapp.presentation.home.home.ui.HomeFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.BoxStandIn
import testsupport.ProgramStart

/** The repeater's details, from the home dashboard's equipment list, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class RepeaterDetailScreenTest {

    @Test
    fun dashboardOpensTheRepeaterAndRebootsIt() {
        ProgramStart.start(paired = true).use { p ->
            openRepeater(p)
            // Here the header's first action is the reboot.
            p.fragment.requireView().findViewById<android.view.View>(R.id.action_1)!!.performClick()
            // Idles so the confirmation dialog is shown before getLatestDialog reads it.
            p.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The box's "_reboots" count on the repeater must reach exactly 1.
            p.waitFor { repeater(p).optInt("_reboots") == 1 }
            p.waitFor { p.fragment is HomeFragment }
        }
    }

    @Test
    fun deleteMenuForgetsTheRepeater() {
        ProgramStart.start(paired = true).use { p ->
            openRepeater(p)
            val menu = p.fragment.requireView().findViewById<Toolbar>(R.id.toolbar)!!.menu
            // The delete item is found by its title; single fails if no item, or more than one,
            // has that title.
            val delete = (0 until menu.size()).map(menu::getItem)
                .single { it.title.toString() == p.activity.getString(R.string.delete) }
            // Fires the item's action through the menu.
            menu.performIdentifierAction(delete.itemId, 0)
            p.idle()
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // A confirmed deletion empties the box's repeaters array, and the program then returns
            // home.
            p.waitFor { p.box!!.state().getJSONArray("repeaters").length() == 0 }
            p.waitFor { p.fragment is HomeFragment }
        }
    }

    @Test
    fun repeaterShowsItsConnectedDevicesAndOneOpensItsDetails() {
        ProgramStart.start(paired = true).use { p ->
            openRepeater(p)
            // The row must read "1", the repeater's one connected device, before it is tapped.
            p.waitFor { value(p, R.id.connected_devices) == "1" }
            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.connected_devices)!!.getChildAt(0).performClick()
            p.waitFor { p.fragment is EquipmentDeviceListFragment && p.fragment.view != null }
            val list = p.fragment.requireView().findViewById<RecyclerView>(R.id.equipmentDeviceList)!!
            // childCount makes sure a row is laid out before the first one is tapped.
            p.waitFor { (list.adapter?.itemCount ?: 0) > 0 && list.childCount > 0 }
            list.getChildAt(0).performClick()
            p.waitFor { p.fragment is DeviceDetailFragment && p.fragment.view != null }
        }
    }

    @Test
    fun aRepeaterWithoutDevicesSaysSoWithoutAnEmptyButton() {
        val seed = BoxStandIn.seed()
        val hosts = seed.getJSONObject("lan").getJSONObject("hosts").getJSONArray("pub")
        // Removes the one host whose access point is a repeater; single throws unless exactly one
        // host matches, so the seed's shape is checked too.
        hosts.remove((0 until hosts.length()).single { hosts.getJSONObject(it).optJSONObject("access_point")?.optString("type") == "repeater" })
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(seed).path).use { p ->
            openRepeater(p)
            p.waitFor { value(p, R.id.connected_devices) == "0" }
            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.connected_devices)!!.getChildAt(0).performClick()
            // Waits for the empty-state description, not the fragment alone.
            p.waitFor { p.fragment is EquipmentDeviceListFragment && p.fragment.view?.findViewById<TextView>(R.id.noDeviceDesc)?.text?.isNotEmpty() == true }
            val empty = p.fragment.requireView()
            // The expected text is the raw resource string with its "%%" filled in with the
            // repeater's name.
            assertEquals(p.activity.getString(R.string.device_empty_desc).replace("%%", "Répéteur Chambre"), empty.findViewById<TextView>(R.id.noDeviceDesc)!!.text.toString())
            // nothing on this screen gives the empty state's button a job
            assertFalse(empty.findViewById<android.view.View>(R.id.noDeviceButton)!!.isShown)
        }
    }

    @Test
    fun connectionRowOpensThePlacementAdvice() {
        ProgramStart.start(paired = true).use { p ->
            openRepeater(p)
            // A tap on the connection row must open the placement advice.
            p.fragment.requireView().findViewById<ListItemWrapper>(R.id.connection)!!.getChildAt(0).performClick()
            p.waitFor { p.shown<RepeaterAdviceFragment>()?.view != null }
        }
    }

    @Test
    fun ledSwitchTurnsTheRepeaterLedOff() {
        ProgramStart.start(paired = true).use { p ->
            openRepeater(p)
            // The switch sits inside the row's layout.
            val switch = p.fragment.requireView().findViewById<android.view.View>(R.id.ledStatusToggle)!!
                .findViewById<CompoundButton>(R.id.listItemSwitch)!!
            // The repeater's LED starts on.
            p.waitFor { switch.isChecked }
            // A tap: the screen sends only changes the user makes (a pressed switch).
            switch.isPressed = true
            switch.performClick()
            // The box's "led_activated" must turn false, and the screen must then show the switch
            // off.
            p.waitFor { !repeater(p).getBoolean("led_activated") }
            p.waitFor { !switch.isChecked && switch.isShown }
        }
    }

    @Test
    fun locationPickerRenamesTheRepeaterFromTheListAndByHand() {
        ProgramStart.start(paired = true).use { p ->
            openRepeater(p)
            // The third room of the locations array, so the first pick is a room from the list.
            val room = p.activity.resources.getStringArray(R.array.locations)[2]
            pick(p, room)
            p.waitFor { repeater(p).getString("name") == room }
            // The screen must show the new name once the picker closes.
            p.waitFor { p.fragment is RepeaterDetailFragment && value(p, R.id.location) == room }

            // The last choice asks for a name of one's own.
            pick(p, p.activity.getString(R.string.locations_other))
            p.waitFor { p.shown<CustomLocationDialogFragment>()?.view != null }
            val custom = p.shown<CustomLocationDialogFragment>()!!.requireView()
            // An empty name can't be validated.
            assertFalse(custom.findViewById<android.view.View>(R.id.validate_button)!!.isEnabled)
            // Typing a name is what enables the validate button.
            custom.findViewById<TextInputLayout>(R.id.input)!!.editText!!.setText("Attic")
            p.waitFor { custom.findViewById<android.view.View>(R.id.validate_button)!!.isEnabled }
            custom.findViewById<android.view.View>(R.id.validate_button)!!.performClick()
            p.waitFor { repeater(p).getString("name") == "Attic" }
            // Both the box and the location row must end on the typed name.
            p.waitFor { p.fragment is RepeaterDetailFragment && value(p, R.id.location) == "Attic" }
        }
    }

    /** Opens the location picker from the location row and taps the choice titled [title]. */
    private fun pick(p: ProgramStart, title: String) {
        // Opens the picker from the location row.
        p.fragment.requireView().findViewById<ListItemWrapper>(R.id.location)!!.getChildAt(0).performClick()
        // Looks the list up again on each call, since the dialog may not exist yet when the wait
        // starts.
        fun list() = p.shown<DialogFragment>()?.view?.findViewById<RecyclerView>(R.id.pickerList)
        // Waits for more than two laid-out rows before choosing.
        p.waitFor { (list()?.childCount ?: 0) > 2 }
        // Only rows currently laid out are searched, and first throws if none of them has the
        // title.
        val choices = list()!!
        (0 until choices.childCount).map(choices::getChildAt)
            .first { row -> row.findViewById<TextView>(R.id.pickerItemTitle)?.text?.toString() == title }.performClick()
    }

    companion object {
        /** Program start, the home dashboard, then a tap on the box's repeater; waits for its location row. */
        fun openRepeater(p: ProgramStart) {
            p.openFromDashboard<Equipment.Repeater>()
            // Waiting for the seeded name rather than the fragment alone means the repeater has
            // loaded.
            p.waitFor { p.fragment is RepeaterDetailFragment && value(p, R.id.location) == "Répéteur Chambre" }
        }

        fun value(p: ProgramStart, rowId: Int): String? =
            p.fragment.view?.findViewById<ListItemWrapper>(rowId)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString()

        /**
         * The first entry of the box's repeaters array; getJSONObject throws when the array is
         * empty.
         */
        fun repeater(p: ProgramStart): JSONObject =
            p.box!!.state().getJSONArray("repeaters").getJSONObject(0)
    }
}
