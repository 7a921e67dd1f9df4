package networkapp.presentation.network.diagnostic

import android.widget.TextView
import androidx.core.os.bundleOf
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.result.ok.ui.OkResultFragment
import networkapp.presentation.network.diagnostic.station.contact.ui.SupportContactFragment
import networkapp.presentation.network.diagnostic.station.devices.ui.DeviceListFragment
import networkapp.presentation.network.diagnostic.station.result.range.ui.WifiRangeResultFragment
import networkapp.presentation.network.diagnostic.station.start.ui.StationDiagnosticStartFragment
import networkapp.presentation.network.diagnostic.station.wandown.ui.StationDiagnosticWanDownFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.BoxStandIn
import testsupport.ProgramStart

/** Station diagnostic result pages of the station_diagnostic graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class StationDiagnosticResultsScreenTest {

    /**
     * Both the line-down help and the support contact page are expected to open this same contact
     * address.
     */
    private val CONTACT = "https://www.isp.example/box/informations/nous-contacter/abonne-box/"

    /**
     * Opens the diagnostic graph for the paired box and waits for its start page to be laid out.
     */
    private fun openStart(program: ProgramStart) {
        program.navigate(R.id.station_diagnostic, bundleOf("boxId" to program.boxId))
        program.waitFor { program.fragment is StationDiagnosticStartFragment && program.fragment.view != null }
    }

    /** The page the app opens next, as its intent's address. */
    private fun openedPage(program: ProgramStart): String? = shadowOf(program.activity).nextStartedActivity?.data?.toString()

    /**
     * The line-down test never reaches the device list, so it opens the start page itself instead
     * of using chooseDevice.
     */
    @Test
    fun lineDownStopsAtTheWanDownPageWhichOpensTheContactPage() {
        val seed = BoxStandIn.seed()
        // A line in state down makes the start button stop at the line-down page.
        seed.getJSONObject("connection").getJSONObject("status").put("state", "down")
        val data = BoxStandIn.seedFile(seed)
        ProgramStart.start(true, "--data", data.path).use { program ->
            openStart(program)
            program.fragment.requireView().findViewById<LoadingButton>(R.id.diagnostic_start_button)!!.button.performClick()

            // The line-down page is found among the shown fragments, which is why shown is used
            // here.
            program.waitFor { program.shown<StationDiagnosticWanDownFragment>()?.view != null }
            val view = program.shown<StationDiagnosticWanDownFragment>()!!.requireView()
            // The page's action button opens the help.
            view.findViewById<LoadingButton>(R.id.wan_down_action)!!.button.performClick()
            // No account app is installed: the help is the link repository's contact page.
            program.waitFor { openedPage(program) == CONTACT }
        }
        // Deleted once the program is closed.
        data.delete()
    }

    @Test
    fun aWeakWifiSignalEndsInTheWifiRangeResultWhichOffersARepeaterAndValidateLeaves() {
        val seed = BoxStandIn.seed()
        // The hosts listed under pub, one of which is the device diagnosed below.
        val hosts = seed.getJSONObject("lan").getJSONObject("hosts").getJSONArray("pub")
        (0 until hosts.length()).map(hosts::getJSONObject).single { it.getString("primary_name") == "Portable-Tom" }
            .getJSONObject("access_point").getJSONObject("wifi_information").put("signal", -80)
        // The seed now holds a lowered signal value for that one host only.
        val data = BoxStandIn.seedFile(seed)
        ProgramStart.start(true, "--data", data.path).use { program ->
            chooseDevice(program, "Portable-Tom")
            // The weak signal makes the diagnostic end on the Wi-Fi range result instead of the OK
            // result.
            program.waitFor { program.fragment is WifiRangeResultFragment && program.fragment.view != null }
            val view = program.fragment.requireView()
            assertEquals("Portable-Tom", view.findViewById<TextView>(R.id.deviceName)!!.text.toString())

            // The repeater button opens the repeater shop address outside the app.
            view.findViewById<android.view.View>(R.id.repeater_button)!!.performClick()
            program.waitFor { openedPage(program) == "https://isp.example/box/repeteurwifi" }
            // Validating leaves the result and returns to the device list, so another device can
            // be picked.
            view.findViewById<android.view.View>(R.id.validate_button)!!.performClick()
            program.waitFor { program.fragment is DeviceListFragment && program.fragment.view != null }
        }
        data.delete()
    }

    @Test
    fun theOkResultsProblemButtonOpensTheSupportContactWhichOpensTheContactPage() {
        // Default seed: the wired PC reaches the OK result.
        ProgramStart.start(paired = true).use { program ->
            chooseDevice(program, "PC-Salon")
            program.waitFor { program.fragment is OkResultFragment && program.fragment.view != null }
            // The problem button opens the support contact page over the OK result.
            program.fragment.requireView().findViewById<android.view.View>(R.id.problem_button)!!.performClick()
            program.waitFor { program.shown<SupportContactFragment>()?.view != null }
            // The contact button opens the same contact address as the line-down help.
            program.shown<SupportContactFragment>()!!.requireView().findViewById<android.view.View>(R.id.contact_button)!!.performClick()
            program.waitFor { openedPage(program) == CONTACT }
        }
    }
}
