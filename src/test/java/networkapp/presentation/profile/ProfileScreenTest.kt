/*
 * Starts the app paired, reaches the profile list through box_features and the global profile
 * action, and drives the list, details, profile editor, pause editor and pickers by clicking real
 * views and polling program.waitFor. Outcomes are read from the box: control parses the state
 * endpoint's result for a profile, and profile reads the state JSON. openList and openDetails are
 * the shared entry steps, and rows, names and pauseRow return null while their screen is not
 * shown, so the polls keep waiting instead of throwing. The tall screen qualifier gives the lists
 * room to lay out the rows the tests look up with getChildAt.
 */
package networkapp.presentation.profile

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.presentation.profile.details.ui.ProfileDetailsFragment
import networkapp.presentation.profile.edit.profile.ui.ProfileEditFragment
import networkapp.presentation.profile.editpause.ui.ProfilePauseEditFragment
import networkapp.presentation.profile.list.ui.ProfileListFragment
import networkapp.presentation.profile.picker.period.ui.ProfilePausePeriodPicker
import androidx.fragment.app.DialogFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.texts

/** Parental profile screens from the program's start (home -> profiles tab), against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class ProfileScreenTest {

    @Test
    fun theListShowsTheProfilesAndItsPauseButtonPausesOneForTheChosenDuration() {
        ProgramStart.start(paired = true).use { program ->
            openList(program)
            // The list shows Léa then Tom, so row 0 is Léa.
            program.waitFor { names(program) == listOf("Léa", "Tom") }

            (rows(program)!!.getChildAt(0).findViewById<DynamicStyleButton>(R.id.profileListItemPauseButton)!!).button.performClick()
            // Any shown DialogFragment's picker list, found again on each poll.
            val picker = { program.shown<DialogFragment>()?.view?.findViewById<RecyclerView>(R.id.pickerList) }
            // More than one child means the entries are laid out; entry 1 is then found by its
            // text and clicked.
            program.waitFor { (picker()?.childCount ?: 0) > 1 }
            (0 until picker()!!.childCount).map(picker()!!::getChildAt).first { texts(it).contains(program.activity.resources.getStringArray(R.array.profile_pause_duration_picker_entries)[1]) }.performClick()
            // The choice is only sent once the picker's validation button is clicked.
            program.shown<DialogFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.validation)!!.button.performClick()

            // Profile 1 is now overridden.
            program.waitFor { control(program, 1).getBoolean("override") }
            assertEquals("denied", control(program, 1).getString("override_mode"))
            // Profile 2 is left as it was.
            assertEquals(false, control(program, 2).getBoolean("override"))
        }
    }

    @Test
    fun aProfileIsRenamedFromItsDetailsAndAScheduledPauseIsRenamedInThePauseEditor() {
        ProgramStart.start(paired = true).use { program ->
            openDetails(program, 0)
            // Waits until the toolbar menu holds the modify item before triggering it.
            program.waitFor { program.fragment.requireView().findViewById<Toolbar>(R.id.profileDetailsToolbar)!!.menu.findItem(R.id.action_modify) != null }

            program.fragment.requireView().findViewById<Toolbar>(R.id.profileDetailsToolbar)!!.menu.performIdentifierAction(R.id.action_modify, 0)
            // The field shows the current name once the editor has loaded profile 1.
            program.waitFor { program.shown<ProfileEditFragment>()?.view?.findViewById<EditText>(R.id.profileEditTextInput)?.text?.toString() == "Léa" }
            val edit = program.shown<ProfileEditFragment>()!!.requireView()
            edit.findViewById<EditText>(R.id.profileEditTextInput)!!.setText("Léa B")
            edit.findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()
            // The rename reaches the box.
            program.waitFor { profile(program, 1).getString("name") == "Léa B" }
            // The editor closes and the details are shown again.
            program.waitFor { program.shown<ProfileEditFragment>() == null && program.fragment is ProfileDetailsFragment }

            val pauses = { program.fragment.view?.findViewById<RecyclerView>(R.id.profileDetailsList) }
            // Waits until the Nuit pause row is laid out.
            program.waitFor { pauseRow(pauses()) != null }
            pauseRow(pauses())!!.performClick()
            val name = { program.shown<ProfilePauseEditFragment>()?.view?.findViewById<TextInputLayout>(R.id.profilePauseEditNameTextInput)?.editText }
            // The editor is filled with the pause's current name.
            program.waitFor { name()?.text?.toString() == "Nuit" }
            name()!!.setText("Nuit courte")
            program.shown<ProfilePauseEditFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()
            // The renamed pause is rule 0 of profile 1.
            program.waitFor { control(program, 1).getJSONArray("rules").getJSONObject(0).getString("name") == "Nuit courte" }
        }
    }

    @Test
    fun aBoxWhoseDefaultModeTheAppDoesNotSupportIsConvertedFromTheEmptyList() {
        // The seed JSON for the box, edited before the program starts.
        val seed = BoxStandIn.seed()
        // A default filter mode the app does not handle, which the list must offer to convert.
        seed.getJSONObject("parental").put("default_filter_mode", "denied")
        // The edited seed is written to a file passed to the program with --data.
        val data = BoxStandIn.seedFile(seed)
        ProgramStart.start(true, "--data", data.path).use { program ->
            openList(program)
            val empty = { program.fragment.view?.findViewById<View>(R.id.profileListEmpty) }
            val incompatible = program.activity.getString(R.string.profile_list_incompatible_text)
            // The empty view shows the incompatibility text.
            program.waitFor { empty()?.findViewById<TextView>(R.id.profileListEmptyText)?.text?.toString() == incompatible }
            assertEquals(View.VISIBLE, empty()!!.visibility)

            empty()!!.findViewById<View>(R.id.profileListEmptyButton)!!.performClick()

            // After conversion the profiles are listed again.
            program.waitFor { names(program) == listOf("Léa", "Tom") }
            // The box's default mode is now allowed.
            assertEquals("allowed", program.box!!.state().getJSONObject("parental").getString("default_filter_mode"))
        }
    }

    @Test
    fun aScheduledPauseIsAddedFromTheDetailsOfAProfileWithoutPauses() {
        ProgramStart.start(paired = true).use { program ->
            openDetails(program, 1)
            // Looked up again on each call as the view may be recreated.
            val create = { program.fragment.requireView().findViewById<TextView>(R.id.profileDetailsCreateButton)!! }
            // Tom's details show the create-pause button text.
            program.waitFor { create().text.toString() == program.activity.getString(R.string.profile_details_create_pause_button) }
            create().performClick()

            val name = { program.shown<ProfilePauseEditFragment>()?.view?.findViewById<TextInputLayout>(R.id.profilePauseEditNameTextInput)?.editText }
            program.waitFor { name() != null }
            // Only a name is given; the other fields keep the editor's defaults.
            name()!!.setText("Sieste")
            program.shown<ProfilePauseEditFragment>()!!.requireView().findViewById<DynamicStyleButton>(R.id.sticky_button)!!.button.performClick()
            // Profile 2 now holds one rule.
            program.waitFor { control(program, 2).getJSONArray("rules").length() == 1 }
            assertEquals("Sieste", control(program, 2).getJSONArray("rules").getJSONObject(0).getString("name"))
        }
    }

    /**
     * Rows showing Nuit with a pause switch; null if the list is not shown or the row is not laid
     * out.
     */
    private fun pauseRow(list: RecyclerView?): View? = list?.let { (0 until it.childCount).map(it::getChildAt) }
        ?.firstOrNull { row -> texts(row).contains("Nuit") && row.findViewById<View>(R.id.profileDetailsPauseItemSwitch) != null }

    /**
     * single() fails unless exactly one profile has this id.
     */
    private fun profile(program: ProgramStart, id: Long) = program.box!!.state()
        .getJSONArray("profiles").let { array -> (0 until array.length()).map(array::getJSONObject) }.single { it.getLong("id") == id }

    @Test
    fun aNewPausesHolidaysRowShowsItsPeriodAndOpensThePeriodPicker() {
        ProgramStart.start(paired = true).use { program ->
            openList(program)
            // No pauseId, so the editor creates a new pause, with holidays enabled.
            program.navigate(R.id.profilePauseEdit, bundleOf("boxId" to program.boxId, "profileId" to 1L, "holidaysEnabled" to true))
            val row = { program.shown<ProfilePauseEditFragment>()?.view?.findViewById<ListItemWrapper>(R.id.profile_pause_edit_holidays_period) }
            val noHolidays = program.activity.getString(R.string.profile_pause_edit_no_holidays_button)
            // A new pause starts without a holidays period.
            program.waitFor { row()?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString() == noHolidays }
            // The wrapper's first child takes the click.
            row()!!.getChildAt(0).performClick()
            // The period picker opens.
            program.waitFor { program.shown<ProfilePausePeriodPicker>() != null }
        }
    }

    @Test
    fun theDetailsShowNoHolidaysWarningCardWhileTheBoxReportsNone() {
        ProgramStart.start(paired = true).use { program ->
            openDetails(program, 0)
            val pauses = { (program.fragment as? ProfileDetailsFragment)?.view?.findViewById<RecyclerView>(R.id.profileDetailsList) }
            program.waitFor { pauseRow(pauses()) != null }
            // The box reports no holidays, so the warning card stays hidden.
            assertEquals(View.GONE, program.fragment.requireView().findViewById<View>(R.id.profile_details_holidays_warning)!!.visibility)
            // The pause's row tells its times (the box's rule starts at 22:00).
            assertEquals(true, texts(pauseRow(pauses())!!).any { program.activity.getString(R.string.profile_details_pause_time, 22, 0) in it })
        }
    }

    /**
     * box_features is opened first with its boxId, then the global action leads to the list nested
     * in it.
     */
    private fun openList(program: ProgramStart) {
        program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
        program.navController.navigate(R.id.action_global_profile, bundleOf("boxId" to program.boxId))
        program.waitFor { program.fragment is ProfileListFragment && program.fragment.view != null }
    }

    /** The profile list (Léa, Tom) -> the details of the profile on row [row]. */
    private fun openDetails(program: ProgramStart, row: Int) {
        openList(program)
        // Both rows must be laid out before getChildAt(row) is used.
        program.waitFor { names(program) == listOf("Léa", "Tom") }
        rows(program)!!.getChildAt(row).findViewById<View>(R.id.profileListItemDetailsButton)!!.performClick()
        // Waits until the details fragment and its view exist.
        program.waitFor { program.fragment is ProfileDetailsFragment && program.fragment.view != null }
    }

    /**
     * Null while another fragment is shown.
     */
    private fun rows(program: ProgramStart) = (program.fragment as? ProfileListFragment)?.view?.findViewById<RecyclerView>(R.id.profilesView)

    /**
     * mapNotNull skips rows without a name view, such as a create row.
     */
    private fun names(program: ProgramStart) = rows(program)?.let { list ->
        (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView>(R.id.profileListItemName)?.text?.toString() }
    }


    /**
     * Parses the state endpoint's result and returns the profile's network_control entry.
     */
    private fun control(program: ProgramStart, profileId: Int) = JSONObject(program.box!!.control("state", "GET"))
        .getJSONObject("result").getJSONObject("network_control").getJSONObject(profileId.toString())
}
