/*
 * Drives the app from a started, paired program to the profile list and the profile device edit
 * screen by clicking real views, polling with program.waitFor, and then reads the outcome from the
 * box state JSON. The helpers form one path: openList reaches the list, openLeasDevicesToEdit
 * continues to the first profile's devices and their edit screen, and editRow and
 * takePortableTomFromTom act on the edit screen's rows. macs reads a profile's MAC list under
 * network_control, where profiles are keyed by their id as a string. Each test starts its own
 * program inside use, so the program is closed even when an assertion fails, and rows are only
 * found once laid out on the tall configured screen.
 */
package networkapp.presentation.profile

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.profile.devices.ui.ProfileDeviceListFragment
import networkapp.presentation.profile.edit.devices.ui.ProfileDeviceEditFragment
import networkapp.presentation.profile.edit.profile.ui.ProfileEditFragment
import networkapp.presentation.profile.list.ui.ProfileListFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import testsupport.ProgramStart
import testsupport.find
import testsupport.clickableRow

/** A profile's devices: its list, the device choice, and a new profile's first devices, from the program's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProfileDevicesScreenTest {

    @Test
    fun aProfileShowsItsDevicesAndADeviceChosenOnTheEditScreenJoinsItOnTheBox() {
        // paired = true gives a box whose profiles are Léa (id 1) and Tom (id 2), as the tests
        // below expect.
        ProgramStart.start(paired = true).use { program ->
            openLeasDevicesToEdit(program)
            // Waiting on a row proves the edit list has loaded before the button and header are
            // checked.
            program.waitFor { editRow(program, "Tablette") != null }
            val edit = program.shown<ProfileDeviceEditFragment>()!!
            // Nothing has been selected yet, so the validate button stays disabled.
            assertFalse(edit.stickyButton.button.isEnabled)
            // the header names the profile in its sentence
            program.waitFor { find(edit.requireView(), "Choisissez les appareils du profil Léa.") != null }
            // Selecting Tablette enables validation; idle lets that update run before the button
            // is clicked.
            editRow(program, "Tablette")!!.performClick()
            program.idle()
            edit.stickyButton.button.performClick()

            // Profile 1 must end with exactly these two MACs; toSet makes the check independent of
            // order.
            program.waitFor { macs(program, "1").toSet() == setOf("02:1a:2b:3c:4d:02", "02:1a:2b:3c:4d:06") }
            // The edit screen closes once the change has been sent.
            program.waitFor { program.shown<ProfileDeviceEditFragment>() == null }
        }
    }

    @Test
    fun aNewProfileTakesADeviceFromAnotherProfileOnceConfirmed() {
        ProgramStart.start(paired = true).use { program ->
            openList(program)
            val createLabel = program.activity.getString(R.string.profile_list_create_button)
            // A lambda, so the create row is searched again on each poll instead of holding a view
            // that may be rebound.
            val createButton = { rows(program)?.let { clickableRow(it, createLabel) } }
            program.waitFor { createButton() != null }
            createButton()!!.performClick()
            val name = { program.shown<ProfileEditFragment>()?.view?.findViewById<EditText>(R.id.profileEditTextInput) }
            // Waits for both the name field and at least one icon, since child 0 of the icon list
            // is clicked next.
            program.waitFor { name() != null && program.shown<ProfileEditFragment>()!!.requireView()
                .findViewById<RecyclerView>(R.id.profileEditIconList)!!.childCount > 0 }
            name()!!.setText("Zoé")
            val create = program.shown<ProfileEditFragment>()!!
            // Choosing an icon is required alongside the name before the creation can be
            // validated.
            create.requireView().findViewById<RecyclerView>(R.id.profileEditIconList)!!.getChildAt(0).performClick()
            program.idle()
            // Validating the creation leads on to the device edit screen for the new profile,
            // hence the wait on its rows.
            create.stickyButton.button.performClick()

            program.waitFor { editRow(program, "Portable-Tom") != null }
            // Portable-Tom belongs to Tom's profile, so choosing it asks for confirmation.
            takePortableTomFromTom(program)
            program.shown<ProfileDeviceEditFragment>()!!.stickyButton.button.performClick()

            // The new profile's id is assigned by the box, so it is found by name; single() fails
            // if the name appears twice.
            val zoe = state(program).getJSONArray("profiles").let { a -> (0 until a.length()).map(a::getJSONObject) }
                .single { it.getString("name") == "Zoé" }.getLong("id")
            // The new profile holds only the taken MAC.
            program.waitFor { macs(program, zoe.toString()) == listOf("02:1a:2b:3c:4d:03") }
            // Confirming the take removed the MAC from Tom's profile (id 2), leaving it empty.
            assertEquals(emptyList<String>(), macs(program, "2"))
        }
    }

    @Test
    fun aDeviceTakenFromAnotherProfileThenDeselectedStaysThere() {
        ProgramStart.start(paired = true).use { program ->
            openLeasDevicesToEdit(program)
            program.waitFor { editRow(program, "Portable-Tom") != null }

            // Confirms taking the device, then the next click deselects it again.
            takePortableTomFromTom(program)
            editRow(program, "Portable-Tom")!!.performClick()
            editRow(program, "Tablette")!!.performClick()
            program.idle()
            program.shown<ProfileDeviceEditFragment>()!!.stickyButton.button.performClick()

            // Profile 1 ends with these two MACs and nothing from Tom.
            program.waitFor { macs(program, "1").toSet() == setOf("02:1a:2b:3c:4d:02", "02:1a:2b:3c:4d:06") }
            // The deselected device was never moved: Tom's profile keeps its MAC.
            assertEquals(listOf("02:1a:2b:3c:4d:03"), macs(program, "2"))
        }
    }

    /** A new profile's devices, once validated, reach the box and close the creation sheet: back on the list. */
    @Test
    fun aNewProfilesChosenDevicesCloseItsCreationSheet() {
        ProgramStart.start(paired = true).use { program ->
            openList(program)
            // Found again on every poll, as the list may rebind its rows.
            val createButton = { rows(program)?.let { clickableRow(it, program.activity.getString(R.string.profile_list_create_button)) } }
            program.waitFor { createButton() != null }
            createButton()!!.performClick()
            val create = { program.shown<ProfileEditFragment>()?.view }
            // ?: 0 keeps the condition false while the sheet or its icon list is not there yet.
            program.waitFor { (create()?.findViewById<RecyclerView>(R.id.profileEditIconList)?.childCount ?: 0) > 0 }
            create()!!.findViewById<EditText>(R.id.profileEditTextInput)!!.setText("Nina")
            create()!!.findViewById<RecyclerView>(R.id.profileEditIconList)!!.getChildAt(0).performClick()
            program.idle()
            program.shown<ProfileEditFragment>()!!.stickyButton.button.performClick()

            // After the creation is validated, the device edit screen for the new profile follows;
            // both rows must be laid out before clicking.
            program.waitFor { editRow(program, "PC-Salon") != null && editRow(program, "Tablette") != null }
            editRow(program, "PC-Salon")!!.performClick()
            editRow(program, "Tablette")!!.performClick()
            program.idle()
            program.shown<ProfileDeviceEditFragment>()!!.stickyButton.button.performClick()

            // singleOrNull returns null until the box holds a profile named Nina, so the poll
            // keeps waiting instead of throwing.
            val nina = { state(program).getJSONArray("profiles").let { a -> (0 until a.length()).map(a::getJSONObject) }
                .singleOrNull { it.getString("name") == "Nina" }?.getLong("id") }
            program.waitFor { nina()?.let { macs(program, it.toString()).toSet() } == setOf("02:1a:2b:3c:4d:01", "02:1a:2b:3c:4d:06") }
            program.waitFor { program.shown<ProfileDeviceEditFragment>() == null }
            // An extra second of idle lets any delayed dismissal or navigation settle before the
            // sheet and destination are checked.
            program.idle(Duration.ofSeconds(1))
            assertNull(program.shown<ProfileEditFragment>())
            // The navigation back stack ends on the profile list.
            assertEquals(R.id.profileList, program.navController.currentDestination?.id)
        }
    }

    /**
     * Opens box_features with its boxId first, since the profile graph the global action leads to
     * is nested in it, then waits for the list fragment's view.
     */
    private fun openList(program: ProgramStart) {
        program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
        program.navController.navigate(R.id.action_global_profile, bundleOf("boxId" to program.boxId))
        program.waitFor { program.fragment is ProfileListFragment && program.fragment.view != null }
    }

    /** From the list, Léa's devices, then their edit screen. */
    private fun openLeasDevicesToEdit(program: ProgramStart) {
        openList(program)
        // Row 0 is the first profile in the list; its devices item is clicked once it is laid out.
        program.waitFor { rows(program)?.getChildAt(0)?.findViewById<View>(R.id.profile_device_item) != null }
        rows(program)!!.getChildAt(0).findViewById<View>(R.id.profile_device_item)!!.performClick()
        // The device list has loaded once Léa's phone is shown.
        program.waitFor { program.shown<ProfileDeviceListFragment>()?.view?.let { find(it, "Téléphone de Léa") } != null }
        // Waits until the modify item is visible before triggering it through the menu.
        program.waitFor { toolbar(program).menu.findItem(R.id.action_modify)?.isVisible == true }
        toolbar(program).menu.performIdentifierAction(R.id.action_modify, 0)
    }

    /** On the edit screen, Tom's phone chosen and the taking from his profile confirmed. */
    private fun takePortableTomFromTom(program: ProgramStart) {
        // Choosing a device held by another profile shows an AlertDialog.
        editRow(program, "Portable-Tom")!!.performClick()
        // getShownDialogs keeps earlier dialogs too, so last() below picks the newest one.
        program.waitFor { ShadowDialog.getShownDialogs().any { it is androidx.appcompat.app.AlertDialog } }
        ShadowDialog.getShownDialogs().filterIsInstance<androidx.appcompat.app.AlertDialog>().last()
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Lets the confirmation's effects on the list run before the caller goes on.
        program.idle()
    }

    /**
     * Null while another fragment is shown, so waitFor conditions using it stay false instead of
     * throwing.
     */
    private fun rows(program: ProgramStart) = (program.fragment as? ProfileListFragment)?.view?.findViewById<RecyclerView>(R.id.profilesView)

    /**
     * Requires the device list fragment to be shown; the !! fails otherwise.
     */
    private fun toolbar(program: ProgramStart) = program.shown<ProfileDeviceListFragment>()!!.requireView().findViewById<Toolbar>(R.id.mainToolbar)!!

    /**
     * Null until the edit fragment and a clickable row with this text exist.
     */
    private fun editRow(program: ProgramStart, text: String): View? =
        program.shown<ProfileDeviceEditFragment>()?.view?.let { clickableRow(it, text) }

    /**
     * box is non-null because every test here starts paired.
     */
    private fun state(program: ProgramStart) = program.box!!.state()

    /**
     * Looks up the profile under network_control by its id string and returns its MACs in box
     * order.
     */
    private fun macs(program: ProgramStart, profileId: String) = state(program).getJSONObject("network_control")
        .getJSONObject(profileId).getJSONArray("macs").let { a -> (0 until a.length()).map(a::getString) }
}
