package networkapp.presentation.network.diagnostic

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.devices.ui.DeviceListFragment
import networkapp.presentation.network.diagnostic.station.result.ok.ui.OkResultFragment
import networkapp.presentation.network.diagnostic.station.result.pause.picker.duration.ui.ProfileDurationPicker
import networkapp.presentation.network.diagnostic.station.result.pause.ui.DevicePauseResultFragment
import networkapp.presentation.network.diagnostic.station.result.usage.ui.NetworkUsageFragment
import networkapp.presentation.network.diagnostic.station.start.ui.StationDiagnosticStartFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testsupport.BoxStandIn
import testsupport.ProgramStart
import testsupport.texts

/** Station diagnostic: a paused device's page and the usages page, from the program's start, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class StationDiagnosticPauseUsageScreenTest {

    private fun control(program: ProgramStart, profileId: Int): JSONObject =
        program.box!!.state()
            .getJSONObject("network_control").getJSONObject(profileId.toString())

    @Test
    fun aPausedDeviceShowsItsProfileAndStoppingThePauseRunsTheDiagnostic() {
        // Léa's profile (her phone) is paused by hand, against its planned rule.
        val seed = BoxStandIn.seed()
        // Forcing the override in denied mode pauses the profile by hand, whatever its rules say.
        seed.getJSONObject("network_control").getJSONObject("1").put("override", true).put("override_mode", "denied")
        val data = BoxStandIn.seedFile(seed)
        ProgramStart.start(true, "--data", data.path).use { program ->
            chooseDevice(program, "Téléphone de Léa")

            // A lambda, so each call looks up the fragment shown at that moment rather than
            // keeping a stale view.
            val page = { program.shown<DevicePauseResultFragment>()?.view }
            // Waiting for the profile name makes sure the loaded result is bound before the other
            // views are read.
            program.waitFor { page()?.findViewById<TextView>(R.id.profileListItemName)?.text?.toString() == "Léa" }
            assertEquals("Téléphone de Léa", page()!!.findViewById<TextView>(R.id.deviceName)!!.text.toString())
            assertEquals(
                "Cet appareil est en pause par le profil Léa.",
                page()!!.findViewById<TextView>(R.id.diagnosticDetailItemDescription)!!.text.toString()
            )

            // Stop the pause, confirm: the forced pause is cancelled and the diagnostic runs on to its result.
            page()!!.findViewById<android.view.View>(R.id.validate_button)!!.performClick()
            // Stopping the pause first asks for confirmation in an alert dialog.
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // The forced pause is cancelled by clearing the override flag in the box's state.
            program.waitFor { !control(program, 1).getBoolean("override") }
            // The diagnostic moves on to the OK result only after the pause is lifted.
            program.waitFor { program.fragment is OkResultFragment && program.fragment.view != null }
        }
        // Deleted after use has closed the program, which no longer reads the file.
        data.delete()
    }

    @Test
    fun aDevicePausedByItsScheduleAsksForADurationAndThePickedOneLiftsThePause() {
        // Léa's profile is denied all day by a planned rule, nothing forced: stopping the pause needs a duration.
        val seed = BoxStandIn.seed()
        // The first rule of profile 1 is turned on from second 0 to 86400 of the day on all seven
        // weekdays, so the schedule denies access at any time.
        seed.getJSONObject("network_control").getJSONObject("1").getJSONArray("rules").getJSONObject(0)
            .put("enabled", true).put("start_time", 0).put("end_time", 86400).put("weekdays", org.json.JSONArray(List(7) { true }))
        val data = BoxStandIn.seedFile(seed)
        ProgramStart.start(true, "--data", data.path).use { program ->
            chooseDevice(program, "Téléphone de Léa")
            // Looked up again on every call, as in the forced-pause test.
            val page = { program.shown<DevicePauseResultFragment>()?.view }
            // Waits for the profile to be bound before the stop button is clicked.
            program.waitFor { page()?.findViewById<TextView>(R.id.profileListItemName)?.text?.toString() == "Léa" }
            // Since no override is set here, confirming leads to the duration picker instead of
            // clearing anything.
            page()!!.findViewById<android.view.View>(R.id.validate_button)!!.performClick()
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

            // Returns null until the picker is shown with its list.
            val picker = { program.shown<ProfileDurationPicker>()?.view?.findViewById<RecyclerView>(R.id.pickerList) }
            // More than one row must be laid out before one can be picked.
            program.waitFor { (picker()?.childCount ?: 0) > 1 }
            (0 until picker()!!.childCount).map(picker()!!::getChildAt).first { texts(it).contains(program.activity.resources.getStringArray(R.array.profile_allow_duration_picker_entries)[1]) }.performClick()
            // The picker's validation button sends the chosen duration back to the pause page.
            program.shown<ProfileDurationPicker>()!!.requireView().findViewById<DynamicStyleButton>(R.id.validation)!!.button.performClick()

            // The pause is lifted by a forced "allowed" for an hour, then the diagnostic runs on.
            program.waitFor { control(program, 1).getBoolean("override") }
            // A scheduled pause is lifted by forcing access, so the override is set with mode
            // allowed rather than cleared.
            assertEquals("allowed", control(program, 1).getString("override_mode"))
            // Only after the override is sent does the diagnostic go on to the OK result.
            program.waitFor { program.fragment is OkResultFragment && program.fragment.view != null }
        }
        // Removed after the program is closed, as in the first test.
        data.delete()
    }


    @Test
    fun theOkResultOpensTheUsagesWhichCloseBackToIt() {
        // The default seed: the wired PC is diagnosed with no problem.
        ProgramStart.start(paired = true).use { program ->
            chooseDevice(program, "PC-Salon")
            program.waitFor { program.fragment is OkResultFragment && program.fragment.view != null }
            // The OK result's usages button opens the usages page over it.
            program.fragment.requireView().findViewById<android.view.View>(R.id.usages_button)!!.performClick()

            // One row per usage (e-mail, internet, HD TV, UHD video), rated for the device's measured rate.
            val usages = { program.shown<NetworkUsageFragment>()?.view?.findViewById<RecyclerView>(R.id.usage_list) }
            // The row count is read from the adapter, so rows off screen still count.
            program.waitFor { usages()?.adapter?.itemCount == 4 }
            // Closing the usages page must pop it and leave the OK result current.
            program.shown<NetworkUsageFragment>()!!.requireView().findViewById<android.view.View>(R.id.closeButton)!!.performClick()
            program.waitFor { program.shown<NetworkUsageFragment>() == null && program.fragment is OkResultFragment }
        }
    }
}

/** Start page -> start button -> device list; the row of the device named [name] is clicked. */
internal fun chooseDevice(program: ProgramStart, name: String) {
    // The graph is opened with the paired box's id as its argument.
    program.navigate(R.id.station_diagnostic, bundleOf("boxId" to program.boxId))
    program.waitFor { program.fragment is StationDiagnosticStartFragment && program.fragment.view != null }
    // Starting the diagnostic checks the line before the device list is shown.
    program.fragment.requireView().findViewById<LoadingButton>(R.id.diagnostic_start_button)!!.button.performClick()
    // Null until the device list fragment is current with its list.
    val list = { (program.fragment as? DeviceListFragment)?.view?.findViewById<RecyclerView>(R.id.deviceList) }
    // Scanning starts at child 1, skipping the header at index 0; the result stays null until a
    // laid-out row shows the given name.
    val row = { list()?.let { l -> (1 until l.childCount).map(l::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.deviceName)?.text?.toString() == name } } }
    program.waitFor { row() != null }
    // Clicking the row starts that device's diagnostic.
    row()!!.performClick()
}
