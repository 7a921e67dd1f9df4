package networkapp.presentation.network.diagnostic.wifi

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.result.list.ui.DiagnosticListFragment
import networkapp.presentation.network.diagnostic.wifi.start.ui.DiagnosticStartFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** Wi-Fi diagnostic, reached through the app's wifi_diagnostic graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiDiagnosticScreenTest {

    @Test
    fun startRunsTheDiagnosticAndListsTheBoxFindings() {
        ProgramStart.start(paired = true).use { program ->
            program.navigate(R.id.wifi_diagnostic, bundleOf("boxId" to program.boxId))
            program.waitFor { program.fragment is DiagnosticStartFragment && program.fragment.view != null }
            program.fragment.requireView().findViewById<LoadingButton>(R.id.diagnosticStartButton)!!.button.performClick()

            // The line is up and the Wi-Fi on: processing runs the diagnostic, then the list shows each category.
            program.waitFor {
                (program.fragment as? DiagnosticListFragment)?.view?.findViewById<RecyclerView>(R.id.diagnosticList)
                    ?.let { (it.adapter?.itemCount ?: 0) > 0 && it.childCount > 0 } == true
            }
            val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.diagnosticList)!!
            val title = list.getChildAt(0).findViewById<TextView>(R.id.diagnosticListItemName)!!.text.toString()
            assertEquals(true, title.isNotEmpty())
            assertEquals(program.boxId, program.fragment.requireArguments().getString("boxId"))
        }
    }
}
