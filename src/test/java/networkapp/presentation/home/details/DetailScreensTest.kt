package networkapp.presentation.home.details

import android.os.Bundle
import android.widget.CompoundButton
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.common.model.DisplaySettings
import networkapp.presentation.home.details.server.common.model.DisplaySettings.Status
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.display.settings.ui.ServerDisplaySettingsFragment
import networkapp.presentation.home.details.player.otherinfo.ui.PlayerOtherInfoFragment
import networkapp.presentation.home.details.server.ledstrip.ui.LedStripAnimTypeAdapter
import networkapp.presentation.home.details.server.otherinfo.ui.ServerOtherInfoFragment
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
 * settings (hide the Wi-Fi key, rotate the screen), the LED strip (switch off, pick an animation), and the server's
 * and a player's other info.
 */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {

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

            // A tap on an animation the strip doesn't play, through the list's own row listener.
            val adapter = list(p).adapter as LedStripAnimTypeAdapter
            val other = adapter.currentList.first { !it.isChecked }
            adapter.onAction!!(list(p), other)
            p.waitFor { lcd(p).getString("led_strip_animation") == other.type.name.lowercase() }

            switchIn(p, R.id.animationEnabled).performClick()
            p.waitFor { !lcd(p).getBoolean("led_strip_enabled") }
        }
    }

    @Test
    fun otherInfoScreensListTheServerHandedOnAndThePlayerFetchedFromTheBox() {
        ProgramStart.start(paired = true).use { p ->
            val server = Server(
                Server.Model.Pop,
                Server.Details(
                    Server.Details.Status.UP, "4.8.2", "SER-0001", "00:24:D4:00:00:01", "192.0.2.10", null, 3_600_000L,
                    emptyList(), DisplaySettings(Server.Model.Pop, Status.ENABLED, Status.DISABLED), 3, true, null, false,
                    emptyList()
                )
            )
            p.open(R.id.serverOtherInfoFragment, bundleOf("boxId" to p.boxId, "configuration" to server))
            p.waitFor { p.fragment is ServerOtherInfoFragment && shown(p, "SER-0001") }

            // The player's other info, fetched from the box's player 1 (no details handed on).
            p.open(R.id.playerOtherInfoFragment, bundleOf("boxId" to p.boxId, "playerId" to 1), R.navigation.player_detail)
            p.waitFor { p.fragment is PlayerOtherInfoFragment && shown(p, "8A0210P4000789") && shown(p, "1.3.2") }
        }
    }

    /** Whether the screen's list shows [text] in one of its rows. */
    private fun shown(p: ProgramStart, text: String): Boolean {
        val list = p.fragment.view?.findViewById<RecyclerView>(R.id.equipmentOtherInfoList) ?: return false
        fun find(v: android.view.View): Boolean = when (v) {
            is android.widget.TextView -> v.text.toString() == text
            is android.view.ViewGroup -> (0 until v.childCount).any { find(v.getChildAt(it)) }
            else -> false
        }
        return find(list)
    }

    /**
     * Shows [destination] of the app's server_detail (or [graphId]) graph as its first screen: the details screen
     * that leads to it is not in the build yet.
     */
    private fun ProgramStart.open(destination: Int, arguments: Bundle, graphId: Int = R.navigation.server_detail) {
        val graph = navController.navInflater.inflate(graphId)
        graph.setStartDestination(destination)
        navController.setGraph(graph, arguments)
        idle()
    }

    private fun switchIn(p: ProgramStart, includeId: Int): CompoundButton =
        p.fragment.requireView().findViewById<android.view.View>(includeId)!!.findViewById<CompoundButton>(R.id.listItemSwitch)!!

    private fun list(p: ProgramStart): RecyclerView = p.fragment.requireView().findViewById<RecyclerView>(R.id.animTypeList)!!

    private fun lcd(p: ProgramStart) = p.box!!.state().getJSONObject("lcd")
}
