package networkapp.presentation.home.details.server

import android.os.Bundle
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.common.model.DisplaySettings.Status
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.display.settings.ui.ServerDisplaySettingsFragment
import networkapp.presentation.home.details.server.ledstrip.ui.LedStripAnimTypeAdapter
import networkapp.presentation.home.details.server.ledstrip.ui.LedStripConfigFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/**
 * The server's settings screens shown from the app's server_detail graph against the box stand-in: the LCD
 * settings (hide the Wi-Fi key, rotate the screen) and the LED strip (switch off, pick an animation).
 */
@RunWith(RobolectricTestRunner::class)
class ServerSettingsScreenTest {

    @Test
    fun lcdTogglesReachTheBox() {
        ProgramStart.start(paired = true).use { p ->
            // The arguments ActionServerDetailToDisplaySettings hands over.
            val settings = DisplaySettings(Server.Model.Pop, Status.ENABLED, Status.DISABLED)
            p.open(R.id.serverDisplaySettingsFragment, bundleOf("boxId" to p.boxId, "settings" to settings, "resultKey" to "lcd"))
            p.waitFor { p.fragment is ServerDisplaySettingsFragment && p.fragment.view != null }

            switchIn(p, R.id.hidePasswordToggle).performClick()
            p.waitFor { lcd(p).getBoolean("hide_wifi_key") }
            switchIn(p, R.id.rotateDisplayToggle).performClick()
            p.waitFor { lcd(p).getInt("orientation") != 0 }
        }
    }

    @Test
    fun ledStripShowsTheBoxAnimationsAndSendsTheChoice() {
        ProgramStart.start(paired = true).use { p ->
            p.open(R.id.ledStripConfigFragment, bundleOf("boxId" to p.boxId))
            p.waitFor { p.fragment is LedStripConfigFragment && (list(p).adapter?.itemCount ?: 0) > 0 }
            assertEquals(6, list(p).adapter!!.itemCount)
            assertTrue(switchIn(p, R.id.animationEnabled).isChecked)

            p.idle()
            val items = (list(p).adapter as LedStripAnimTypeAdapter).currentList
            val other = items.indexOfFirst { !it.isChecked }
            list(p).findViewHolderForAdapterPosition(other)!!.itemView.performClick()
            p.waitFor { lcd(p).getString("led_strip_animation") == items[other].type.name.lowercase() }

            switchIn(p, R.id.animationEnabled).performClick()
            p.waitFor { !lcd(p).getBoolean("led_strip_enabled") }
        }
    }

    /**
     * Shows [destination] of the app's server_detail graph as its first screen: the server details screen that
     * leads to it is not in the build yet.
     */
    private fun ProgramStart.open(destination: Int, arguments: Bundle) {
        val graph = navController.navInflater.inflate(R.navigation.server_detail)
        graph.setStartDestination(destination)
        navController.setGraph(graph, arguments)
        idle()
    }

    private fun switchIn(p: ProgramStart, includeId: Int): CompoundButton =
        p.fragment.requireView().findViewById<android.view.View>(includeId)!!.findViewById<CompoundButton>(R.id.listItemSwitch)!!

    private fun list(p: ProgramStart): RecyclerView = p.fragment.requireView().findViewById<RecyclerView>(R.id.animTypeList)!!

    private fun lcd(p: ProgramStart) = JSONObject(p.box!!.control("state", "GET")).getJSONObject("result").getJSONObject("lcd")
}
