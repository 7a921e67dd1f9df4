/*
 * Starts the app paired and replaces the navigation graph with `server_detail`, starting at the
 * display settings screen with the given settings. It then clicks a settings row and waits until
 * the advice screen shows an expected string. Both tests build the same graph and arguments and
 * differ only in the row clicked and the text awaited. `shows` searches the advice view tree for a
 * `TextView` whose whole text equals that string.
 */
package networkapp.presentation.home.details.server.display

import android.view.View
import android.widget.TextView
import fr.evlevel.network.R
import androidx.core.os.bundleOf
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.common.model.DisplaySettings.Status
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.display.settings.ui.ServerDisplaySettingsFragment
import networkapp.presentation.home.details.server.display.tutorial.password.ui.WifiPasswordDisplayAdviceFragment
import networkapp.presentation.home.details.server.display.tutorial.rotation.ui.RotationAdviceFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** The display's rotation and password display advice, from the server's display settings. */
@RunWith(RobolectricTestRunner::class)
class RotationAdviceScreenTest {

    @Test
    fun displaySettingsOpenTheRotationAdvice() {
        ProgramStart.start(paired = true).use { p ->
            // The arguments ActionServerDetailToDisplaySettings hands over, on the app's server_detail graph.
            val graph = p.navController.navInflater.inflate(R.navigation.server_detail)
            // The start destination is set before `setGraph`, so the graph opens straight on the
            // display settings screen.
            graph.setStartDestination(R.id.serverDisplaySettingsFragment)
            val settings = DisplaySettings(Server.Model.Pop, Status.ENABLED, Status.DISABLED)
            // The bundle passed to `setGraph` becomes the start destination's arguments, matching
            // what the display settings screen receives when opened from the server details.
            p.navController.setGraph(graph, bundleOf("boxId" to p.boxId, "settings" to settings, "resultKey" to "lcd"))
            // Waits until the row is shown, since clicking a view that is not laid out yet would
            // not reach the screen's handler.
            p.waitFor { p.fragment is ServerDisplaySettingsFragment && p.fragment.view?.findViewById<View>(R.id.rotateDisplay)?.isShown == true }
            // The click goes to the row's first child, not to the row itself.
            p.fragment.requireView().findViewById<android.view.ViewGroup>(R.id.rotateDisplay)!!.getChildAt(0).performClick()

            val title = p.activity.getString(R.string.server_display_help_rotate_title)
            // `shown` may return null until navigation finishes. The safe cast and `== true` turn
            // those cases into `false`, so the wait keeps polling.
            p.waitFor { (p.shown<RotationAdviceFragment>()?.view as? android.view.ViewGroup)?.let { shows(it, title) } == true }
        }
    }

    @Test
    fun displaySettingsOpenThePasswordDisplayAdviceOfTheBoxModel() {
        ProgramStart.start(paired = true).use { p ->
            val graph = p.navController.navInflater.inflate(R.navigation.server_detail)
            graph.setStartDestination(R.id.serverDisplaySettingsFragment)
            val settings = DisplaySettings(Server.Model.Pop, Status.ENABLED, Status.DISABLED)
            p.navController.setGraph(graph, bundleOf("boxId" to p.boxId, "settings" to settings, "resultKey" to "lcd"))
            // Same setup as the rotation test, but it waits for the `hidePassword` row instead.
            p.waitFor { p.fragment is ServerDisplaySettingsFragment && p.fragment.view?.findViewById<View>(R.id.hidePassword)?.isShown == true }
            p.fragment.requireView().findViewById<android.view.ViewGroup>(R.id.hidePassword)!!.getChildAt(0).performClick()

            // A Pop box shows the oval display's single page.
            val oval = p.activity.getString(R.string.server_display_help_pwd_desc_oval)
            p.waitFor { (p.shown<WifiPasswordDisplayAdviceFragment>()?.view as? android.view.ViewGroup)?.let { shows(it, oval) } == true }
        }
    }

    /**
     * A depth-first search that only matches a `TextView` whose entire text equals `text`; any
     * other leaf view counts as no match. For example, a group holding a `TextView` reading
     * "Rotate" matches "Rotate" but not "Rot".
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }
}
