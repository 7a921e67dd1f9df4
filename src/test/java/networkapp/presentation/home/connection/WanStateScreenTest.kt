/*
 * Walks the connection screens as a user would, starting from a paired app on the dashboard. The
 * WAN state button opens the line state. Its LTE row opens the toggle screen, its log row opens
 * the connection log and its download row opens the rate screen. After each detour, navigateUp
 * returns to the line state before the next row is tapped. Each step waits for the new fragment's
 * view and content, and the toggle step also checks the box's stored LTE flag.
 */
package networkapp.presentation.home.connection

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import fr.evlevel.network.R
import android.widget.TextView
import fr.evlevel.lib.ui.components.databinding.ListItemSwitchBinding
import fr.evlevel.presentation.databinding.LteStateListItemBinding
import fr.evlevel.presentation.databinding.WanRateCardBinding
import networkapp.presentation.home.connection.log.ui.ConnectionLogFragment
import networkapp.presentation.home.connection.state.ui.WanStateFragment
import networkapp.presentation.home.home.ui.HomeFragment
import networkapp.presentation.home.lte.ui.LteAggregationFragment
import networkapp.presentation.home.rate.ui.ConnectionRatesFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** The connection screen, opened from the home dashboard's WAN state button, and its LTE aggregation toggle, connection log and rate rows. */
@RunWith(RobolectricTestRunner::class)
class WanStateScreenTest {

    @Test
    fun theDashboardOpensTheLineStateWhoseRowsLeadToTheLteToggleTheLogAndTheRates() {
        ProgramStart.start(paired = true).use { p ->
            p.navigate(R.id.box_features, bundleOf("boxId" to p.boxId))
            // The WAN state button may appear after the HomeFragment's view, so the wait covers
            // both.
            p.waitFor { p.fragment is HomeFragment && p.fragment.view?.findViewById<View>(R.id.homeWanState) != null }
            p.fragment.requireView().findViewById<View>(R.id.homeWanState)!!.performClick()
            p.waitFor { p.shown<WanStateFragment>()?.view != null }
            val wan = p.shown<WanStateFragment>()!!.requireView()
            // Binds the included row to its generated binding, which gives direct access to its
            // root and subtitle.
            val lteRow = LteStateListItemBinding.bind(wan.findViewById(R.id.wan_lte_item)!!)
            val status = wan.findViewById<TextView>(R.id.wan_status)!!
            // The status stays empty until the state loads.
            p.waitFor { status.text.isNotEmpty() }
            assertEquals(p.activity.getString(R.string.is_online), status.text.toString())
            assertEquals(View.VISIBLE, lteRow.rootView.visibility)
            assertEquals(p.activity.getString(R.string.wan_lte_aggregation_state_connected), lteRow.subtitle.text.toString())

            lteRow.rootView.performClick()
            p.waitFor { p.shown<LteAggregationFragment>()?.view != null }
            val lte = p.shown<LteAggregationFragment>()!!.requireView()
            // The switch follows the box's state and starts out on.
            val switch = ListItemSwitchBinding.bind(lte.findViewById(R.id.lte_switch)!!).listItemSwitch
            p.waitFor { switch.isChecked }
            // The tap goes to the container's first child, as it does for the other rows in this
            // test, not to the switch itself.
            lte.findViewById<ViewGroup>(R.id.lte_enable)!!.getChildAt(0).performClick()
            // The switch turns off only after the change is applied, and only then is the box's
            // stored flag read.
            p.waitFor { !switch.isChecked }
            val state = p.box!!.state()
            assertFalse(state.getJSONObject("connection").getJSONObject("lte").getBoolean("enabled"))

            // back on the line state, its log row opens the connection log with the stand-in's entries
            p.navController.navigateUp()
            // Both conditions are needed: the LTE screen must be gone and the line state's view
            // back before its next row is tapped.
            p.waitFor { p.shown<LteAggregationFragment>() == null && p.shown<WanStateFragment>()?.view != null }
            p.shown<WanStateFragment>()!!.requireView().findViewById<ViewGroup>(R.id.wan_connection_log)!!.getChildAt(0).performClick()
            // Waits on the adapter's item count rather than on visible rows, and treats a missing
            // screen, list or adapter as 0.
            p.waitFor { (p.shown<ConnectionLogFragment>()?.view?.findViewById<RecyclerView>(R.id.list)?.adapter?.itemCount ?: 0) > 0 }

            // and its download row opens the rate screen on the download direction
            p.navController.navigateUp()
            p.waitFor { p.shown<ConnectionLogFragment>() == null && p.shown<WanStateFragment>()?.view != null }
            p.shown<WanStateFragment>()!!.requireView().findViewById<ViewGroup>(R.id.wan_connection_down_rate)!!.getChildAt(0).performClick()
            // The description stays empty until the screen has read its direction.
            p.waitFor { p.shown<ConnectionRatesFragment>()?.view?.findViewById<TextView>(R.id.description)?.text?.isNotEmpty() == true }
            assertEquals(p.activity.getString(R.string.wan_state_item_desc_download),
                p.shown<ConnectionRatesFragment>()!!.requireView().findViewById<TextView>(R.id.description)!!.text.toString())
            // its max card shows the line's download bandwidth (68 Mb/s on the stand-in)
            val max = WanRateCardBinding.bind(p.shown<ConnectionRatesFragment>()!!.requireView().findViewById(R.id.wan_rate_max)!!)
            // Compared as text, so the card must show exactly 68 with no unit or decimals.
            p.waitFor { max.value.text.toString() == "68" }
        }
    }
}
