package networkapp.presentation.home.details

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.details.player.details.ui.PlayerDetailFragment
import networkapp.presentation.home.details.server.details.ui.ServerDetailFragment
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
import testsupport.BoxStandIn
import testsupport.ProgramStart

/**
 * The server's settings screens reached from the dashboard's server details against the box stand-in: the LCD
 * settings (hide the Wi-Fi key, rotate the screen), the LED strip (switch off, pick an animation), and the server's
 * and a player's other info.
 */
@RunWith(RobolectricTestRunner::class)
class DetailScreensTest {

    @Test
    fun lcdTogglesReachTheBox() {
        ProgramStart.start(paired = true).use { p ->
            openServerRow(p, R.id.display_settings)
            p.waitFor { p.fragment is ServerDisplaySettingsFragment && p.fragment.view != null }

            switchIn(p, R.id.hidePasswordToggle).performClick()
            p.waitFor { lcd(p).getBoolean("hide_wifi_key") }
            switchIn(p, R.id.rotateDisplayToggle).performClick()
            p.waitFor { lcd(p).getInt("orientation") != 0 }
        }
    }

    @Test
    fun ledStripShowsTheBoxAnimationsAndSendsTheChoice() {
        // An Ultra with a LED strip: the details show its LED strip row.
        val ultra = BoxStandIn.seed().apply { getJSONObject("system").getJSONObject("model_info").put("name", "fbxgw9-r1") }
        ProgramStart.start(true, "--data", BoxStandIn.seedFile(ultra).path).use { p ->
            openServerRow(p, R.id.led_strip)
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
    fun otherInfoScreensListTheServerAndThePlayerFromTheBox() {
        ProgramStart.start(paired = true).use { p ->
            openServerRow(p, R.id.other_info)
            p.waitFor { p.fragment is ServerOtherInfoFragment && shown(p, "8B0512A4000123") }

            // The player's details show its model and state, and its other info row lists its serial and firmware.
            p.openFromDashboard<Equipment.Player>()
            p.waitFor { p.fragment is PlayerDetailFragment && p.fragment.view?.findViewById<TextView>(R.id.status)?.text?.isNotEmpty() == true }
            val header = p.fragment.requireView()
            assertEquals(p.activity.getString(R.string.equipment_type_v8), header.findViewById<CollapsingToolbarLayout>(R.id.toolbarLayout)!!.title)
            assertEquals(p.activity.getString(R.string.device_connected), header.findViewById<TextView>(R.id.status)!!.text.toString())
            header.findViewById<ListItemWrapper>(R.id.other_info)!!.getChildAt(0).performClick()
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

    /** The dashboard's server details, once loaded, then a tap on their row [rowId]. */
    private fun openServerRow(p: ProgramStart, rowId: Int) {
        p.openFromDashboard<Equipment.Server>()
        // The details fetched from the box (the dashboard's server comes without them).
        p.waitFor {
            p.fragment is ServerDetailFragment && p.fragment.view?.findViewById<View>(rowId)?.isShown == true &&
                p.fragment.requireView().findViewById<View>(R.id.software_version)?.findViewById<TextView>(R.id.listItemTextValue)?.text?.toString() == "4.9.2"
        }
        p.fragment.requireView().findViewById<ListItemWrapper>(rowId)!!.getChildAt(0).performClick()
    }

    private fun switchIn(p: ProgramStart, includeId: Int): CompoundButton =
        p.fragment.requireView().findViewById<android.view.View>(includeId)!!.findViewById<CompoundButton>(R.id.listItemSwitch)!!

    private fun list(p: ProgramStart): RecyclerView = p.fragment.requireView().findViewById<RecyclerView>(R.id.animTypeList)!!

    private fun lcd(p: ProgramStart) = p.box!!.state().getJSONObject("lcd")
}
