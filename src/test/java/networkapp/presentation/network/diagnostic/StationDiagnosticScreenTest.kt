package networkapp.presentation.network.diagnostic

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.MaterialToolbar
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.station.devices.ui.DeviceListFragment
import networkapp.presentation.network.diagnostic.station.result.ok.ui.OkResultFragment
import networkapp.presentation.network.diagnostic.station.result.limitation.ui.WanLimitationResultFragment
import networkapp.presentation.network.diagnostic.station.result.wan.ui.WanSaturationResultFragment
import networkapp.presentation.network.diagnostic.station.start.ui.StationDiagnosticStartFragment
import networkapp.presentation.network.diagnostic.type.ui.DiagnosticTypeFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.BoxStandIn
import testsupport.ProgramStart

/** Station (device) diagnostic, reached through the app's station_diagnostic graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class StationDiagnosticScreenTest {

    @Test
    fun typeChooserLeadsToTheStationDiagnostic() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.diagnostic, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is DiagnosticTypeFragment && program.fragment.view != null }
            val row = program.fragment.requireView().findViewById<android.view.ViewGroup>(R.id.station_diag)!!
            assertEquals("Diagnostic d’un appareil", row.findViewById<TextView>(R.id.listItemTextTitle)!!.text.toString())
            row.getChildAt(0).performClick()

            // The station diagnostic graph opens on its start page for the same box.
            program.waitFor { program.fragment is StationDiagnosticStartFragment && program.fragment.view != null }
            assertEquals(program.boxId, program.fragment.requireArguments().getString("boxId"))
        }
    }

    @Test
    fun startChooseAWiredDeviceAndGetTheOkResult() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.station_diagnostic, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is StationDiagnosticStartFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<LoadingButton>(R.id.diagnostic_start_button)!!.button.performClick()

            // The line is up: the device list shows the reachable devices of the box under its header (the player, an
            // equipment, and the unreachable printer are left out).
            program.waitFor {
                (program.fragment as? DeviceListFragment)?.view?.findViewById<RecyclerView>(R.id.deviceList)
                    ?.let { it.adapter?.itemCount ?: 0 > 0 && it.childCount > 0 } == true
            }
            val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.deviceList)!!
            val names = (1 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.deviceName)!!.text.toString() }
            assertEquals(listOf("PC-Salon", "Téléphone de Léa", "Portable-Tom", "Tablette"), names)
            list.getChildAt(1).performClick()

            // The stand-in's diagnostic of the wired PC finds no problem: the OK result names the device.
            program.waitFor { program.fragment is OkResultFragment && program.fragment.view != null }
            val view = program.fragment.requireView()
            assertEquals("PC-Salon", view.findViewById<MaterialToolbar>(R.id.toolbar)!!.title.toString())
            assertEquals("PC-Salon", view.findViewById<TextView>(R.id.deviceName)!!.text.toString())
        }
    }

    /** The stand-in's seed with its connection status changed by [edit]: a data file path. */
    private fun line(edit: org.json.JSONObject.() -> Unit): java.io.File {
        val seed = BoxStandIn.seed()
        seed.getJSONObject("connection").getJSONObject("status").edit()
        return BoxStandIn.seedFile(seed)
    }

    @Test
    fun aBusyLineEndsInTheWanSaturationResultWhoseValidateLeavesIt() {
        // 64 of the line's 68 Mbit/s are in use: less than the stand-in's 8 Mbit/s threshold is left.
        val data = line { put("rate_down", 8_000_000) }
        ProgramStart.start(true, "--data", data.path).use { program ->
            chooseDevice(program, "PC-Salon")
            program.waitFor { program.fragment is WanSaturationResultFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<android.view.View>(R.id.validate_button)!!.performClick()

            // Back to the device list, for another device.
            program.waitFor { program.fragment is DeviceListFragment && program.fragment.view != null }
        }
        data.delete()
    }

    @Test
    fun aSlowLineEndsInTheWanLimitationResultListingTheUsagesFromTheBoxRequirements() {
        val data = line { put("bandwidth_down", 3_000_000) }
        ProgramStart.start(true, "--data", data.path).use { program ->
            chooseDevice(program, "PC-Salon")
            // One row per usage (e-mail, internet, HD TV, UHD video), rated against the stand-in's speed requirements.
            program.waitFor {
                (program.fragment as? WanLimitationResultFragment)?.view
                    ?.findViewById<RecyclerView>(R.id.usage_list)?.adapter?.itemCount == 4
            }
            program.fragment.requireView().findViewById<android.view.View>(R.id.validate_button)!!.performClick()
            program.waitFor { program.fragment is DeviceListFragment && program.fragment.view != null }
        }
        data.delete()
    }
}
