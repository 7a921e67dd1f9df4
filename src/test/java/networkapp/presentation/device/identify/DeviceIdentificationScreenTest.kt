package networkapp.presentation.device.identify

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.device.DeviceScreenTest
import networkapp.presentation.device.detail.ui.DeviceDetailFragment
import networkapp.presentation.device.identify.action.ui.IdentifiedActionPicker
import networkapp.presentation.device.identify.info.ui.DeviceIdentificationFragment
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** Identifying a device whose name the box only guessed (Portable-Tom, on Wi-Fi), from its details, from the program's start, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class DeviceIdentificationScreenTest {

    @Test
    fun anUnknownDeviceTheUserRecognisesKeepsItsNameAsTheUsersOwn() {
        ProgramStart.start(paired = true).use { program ->
            DeviceScreenTest.openDetails(program, LAPTOP)
            val details = (program.fragment as DeviceDetailFragment).viewModel.deviceDetails
            program.waitFor { details.value?.isUnknown == true }
            // idle lets the layout catch up after the unknown flag, so the identify button is in
            // place before its click.
            program.idle()
            program.fragment.requireView().findViewById<View>(R.id.identify_button)!!.performClick()
            program.waitFor { (program.fragment as? DeviceIdentificationFragment)?.view?.findViewById<TextView>(R.id.device_name)?.text?.toString() == "Portable-Tom" }
            // Its first connection is told with its date.
            val first = program.fragment.requireView().findViewById<TextView>(R.id.first_connection)!!.text.toString()
            // The resource text is used unformatted, with its %% swapped for ".+", so it matches
            // any date. The actual text is the failure message.
            assertTrue(first, first.matches(Regex(program.activity.getString(R.string.device_identification_first_connection).replace("%%", ".+"))))

            program.fragment.requireView().findViewById<View>(R.id.identified_button)!!.performClick()
            val choices = { program.shown<IdentifiedActionPicker>()?.view?.findViewById<RecyclerView>(R.id.pickerList) }
            // More than one child means the picker list has laid out its choices.
            program.waitFor { (choices()?.childCount ?: 0) > 1 }
            // The keep choice is found by its title among the laid-out rows, not by position.
            val keep = program.activity.getString(R.string.device_identification_action_picker_identified_no)
            (0 until choices()!!.childCount).map(choices()!!::getChildAt)
                .first { row -> row.findViewById<TextView>(R.id.pickerItemTitle)?.text?.toString() == keep }.performClick()

            program.waitFor { host(program).getBoolean("primary_name_manual") }
            program.waitFor { program.fragment is DeviceDetailFragment }
        }
    }

    /**
     * single throws unless exactly one host carries the laptop id.
     */
    private fun host(program: ProgramStart) = program.box!!.state()
        .getJSONObject("lan").getJSONObject("hosts").getJSONArray("pub")
        .let { array -> (0 until array.length()).map(array::getJSONObject) }.single { it.getString("id") == LAPTOP }

    private companion object {
        const val LAPTOP = "ether-02:1a:2b:3c:4d:03"
    }
}
