package networkapp.presentation.network.diagnostic.wifi

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.ui.base.buttons.LoadingButton
import fr.evlevel.network.R
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticItem
import networkapp.presentation.network.diagnostic.wifi.result.list.model.DiagnosticListItem
import networkapp.presentation.network.diagnostic.wifi.result.list.ui.DiagnosticListFragment
import networkapp.presentation.network.diagnostic.wifi.result.list.ui.DiagnosticResultListAdapter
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
                    ?.let { it.adapter?.itemCount == 2 && it.childCount > 0 } == true
            }
            // The passed checks are collapsed into one row; the box's channel-width finding has its own.
            val list = program.fragment.requireView().findViewById<RecyclerView>(R.id.diagnosticList)!!
            val items = (list.adapter as DiagnosticResultListAdapter).currentList
            val context = program.fragment.requireContext()
            assertEquals("6 checks passed", (items[0] as DiagnosticListItem).title.toString(context))
            val finding = items[1] as DiagnosticItem
            assertEquals("Bandwidth title", finding.title.toString(context))
            assertEquals("Bandwidth warning", finding.subtitle.toString(context))
            assertEquals("6 checks passed", list.getChildAt(0).findViewById<TextView>(R.id.diagnosticListItemName)!!.text.toString())
        }
    }
}
