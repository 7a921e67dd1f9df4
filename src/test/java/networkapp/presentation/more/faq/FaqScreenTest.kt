/*
 * Drives the FAQ screen from the program's start under Robolectric, then its view model directly.
 * The first test sets box_features to start on more and more to start on support, navigates there,
 * clicks the FAQ contact button, and checks the planning row's title and the view intent its click
 * starts. The second test writes a wopSid into the box's wake-state preferences before building
 * the view model. That makes the planning entry StandBy, and the test records the data string of
 * each intent the open event emits for two item clicks.
 */
package networkapp.presentation.more.faq

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import fr.evlevel.network.R
import networkapp.presentation.more.faq.model.FaqDynamicSettings
import networkapp.presentation.more.faq.model.FaqItem
import networkapp.presentation.more.faq.ui.FaqFragment
import networkapp.presentation.more.faq.viewmodel.FaqViewModel
import org.robolectric.RuntimeEnvironment
import testsupport.diViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.ProgramStart

/**
 * The FAQ screen, from the program's start through the more graph's support screen: its planning row is titled by the
 * box's sleep mode, and a row opens its support page.
 */
@RunWith(RobolectricTestRunner::class)
class FaqScreenTest {

    @Test
    fun supportLeadsToFaqWhoseRowsOpenTheirSupportPage() {
        ProgramStart.start(paired = true).use { program ->
            ((program.navController.graph.findNode(R.id.box_features) as NavGraph).apply { setStartDestination(R.id.more) }
                .findNode(R.id.more) as NavGraph).setStartDestination(R.id.support)
            // Navigating to box_features now lands on the support screen, through the two start
            // destinations set just above.
            program.navigate(R.id.box_features, bundleOf("boxId" to program.boxId))
            // Waits until the support screen's view holds the FAQ contact button; clicking earlier
            // would find no view and the !! would throw.
            program.waitFor { program.fragment.view?.findViewById<View>(R.id.contact_faq) != null }
            program.fragment.requireView().findViewById<View>(R.id.contact_faq)!!.performClick()
            // The safe cast keeps the wait false while the support fragment is still shown, so the
            // wait ends only once FaqFragment has drawn its planning row.
            program.waitFor { (program.fragment as? FaqFragment)?.view?.findViewById<View>(R.id.sleepPlanning) != null }

            val planning = program.fragment.requireView().findViewById<View>(R.id.sleepPlanning)!!
            // no WoP SID stored for the box: the Wi-Fi sleep entry
            assertEquals(
                program.activity.getString(R.string.support_faq_wifi_sleep),
                planning.findViewById<TextView>(R.id.listItemTextTitle)!!.text.toString()
            )
            (planning as android.view.ViewGroup).getChildAt(0).performClick()
            // Runs the click's pending main-thread work so the started activity is recorded before
            // it is read.
            program.idle()
            // nextStartedActivity takes the next intent recorded by the shadow, so only the first
            // activity started after the click is checked.
            val opened = shadowOf(program.activity).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals("https://assistance.isp.example/planning-wifi", opened.dataString)
        }
    }

    @Test
    fun aBoxWithAWopSidGetsTheStandByEntryAndFreeSupportFallsBackToTheWebWithoutTheAccountApp() {
        // The preference file name is the fixed prefix plus box1, the same box id given to the
        // view model below; commit writes at once, so the value is stored before the view model is
        // built.
        RuntimeEnvironment.getApplication().getSharedPreferences("box-wake-state-preferencesbox1", 0).edit()
            .putString("wopSid", "sid").commit()
        val viewModel = diViewModel(FaqViewModel::class.java, mapOf("boxId" to "box1"))
        assertEquals(FaqDynamicSettings.Planning.StandBy, viewModel.parameters.value!!.planningEntry)
        val opened = mutableListOf<String?>()
        // observeForever needs no lifecycle owner; each emitted intent's data string is appended,
        // so the list keeps both clicks in order.
        viewModel.open.observeForever { opened += it.dataString }
        viewModel.onItemClick(FaqItem.Planning)
        // With no account app installed, FreeSupport is expected to open the web support page.
        viewModel.onItemClick(FaqItem.FreeSupport)
        assertEquals(
            listOf("https://assistance.isp.example/planning-stand-by", "https://assistance.isp.example/support"),
            opened
        )
    }
}
