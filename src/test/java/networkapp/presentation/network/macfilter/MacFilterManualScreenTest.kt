/*
 * Drives the manual MAC entry dialog for the deny list from a paired program start, reaching it
 * through the network home and the MAC filter screen. The test waits until the dialog's text field
 * exists. It types an address the screen must refuse and checks the format error. It then types a
 * valid one and waits until the box's own state lists it. The view helpers look the dialog up
 * afresh on each poll, and denyList reads the box state JSON, so the result is checked on the box
 * rather than on the screen.
 */
package networkapp.presentation.network.macfilter

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import networkapp.presentation.network.common.model.MacFilterType
import networkapp.presentation.network.macfilter.device.manual.ui.MacFilterManualFragment
import networkapp.presentation.network.home.NetworkHomeScreenTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** A MAC address added by hand to the deny list, from the program's start through the MAC filter graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class MacFilterManualScreenTest {

    @Test
    fun badAddressIsRefusedOnTheScreenThenAGoodOneIsAddedToTheBoxDenyList() {
        ProgramStart.start(paired = true).use { program ->
            NetworkHomeScreenTest.openNetworkHome(program)
            program.navigate(R.id.mac_filter, bundleOf("boxId" to program.boxId))
            program.navigate(
                R.id.macFilterManual,
                bundleOf("boxId" to program.boxId, "macFilterType" to MacFilterType.BLACKLIST, "refreshKey" to "x-refresh")
            )
            program.waitFor { dialogView(program)?.let(::field) != null }
            val view = dialogView(program)!!
            val input = field(view)!!
            val validate = view.findViewById<View>(R.id.validate_button)!!

            // Twelve characters, none of them hex digits, so validation is expected to fail and
            // make the error row visible.
            input.setText("GGHHIIJJKKLL")
            program.idle()
            validate.performClick()
            program.waitFor { view.findViewById<View>(R.id.macFilterManualError)!!.visibility == View.VISIBLE }
            assertEquals(program.activity.getString(R.string.mac_filter_format_error),
                view.findViewById<android.widget.TextView>(R.id.setupScanManualStatusText)!!.text.toString())

            // Twelve hex digits, which the box is expected to store lower-cased and
            // colon-separated, as aa:bb:cc:dd:ee:01.
            input.setText("AABBCCDDEE01")
            program.idle()
            validate.performClick()
            program.waitFor { denyList(program).contains("aa:bb:cc:dd:ee:01") }
            assertTrue(denyList(program).contains("aa:bb:cc:dd:ee:01"))
        }
    }

    private fun field(view: View): EditText? =
        view.findViewById<com.google.android.material.textfield.TextInputLayout>(R.id.macFilterManualTextInput)?.editText

    private fun dialogView(program: ProgramStart) = program.shown<MacFilterManualFragment>()?.view

    /**
     * Walks wifi.mac_filters in the box state, keeps only entries whose type is blacklist and
     * returns their mac strings, so an empty array gives an empty list.
     */
    private fun denyList(program: ProgramStart): List<String> {
        val filters = program.box!!.state()
            .getJSONObject("wifi").getJSONArray("mac_filters")
        return (0 until filters.length()).map { filters.getJSONObject(it) }
            .filter { it.getString("type") == "blacklist" }.map { it.getString("mac") }
    }
}
