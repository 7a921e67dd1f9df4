/*
 * Drives the advanced Wi-Fi screen from the program's start on a tall 411 by 1600 dp screen, so
 * the list lays out all its rows, which radios and the last-child click rely on. The companion's
 * open navigates to Wi-Fi settings, clicks its advanced button and waits for both access-point
 * rows, which radios finds by their header view. Each edit test clicks a row, picks an entry in
 * the picker fragment by its text, validates with the sticky button, then reads the box's JSON
 * state for the access point with id 0. The reset and power-saving tests check the box's request
 * log and Wi-Fi config.
 */
package networkapp.presentation.network.advancedwifi

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import networkapp.presentation.network.advancedwifi.powersaving.ui.WifiPowerSavingFragment
import org.junit.Assert.assertTrue
import androidx.fragment.app.Fragment
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import networkapp.presentation.network.advancedwifi.picker.bandwidth.ui.BandwidthPicker
import networkapp.presentation.network.advancedwifi.picker.channel.ui.ChannelPicker
import org.json.JSONObject
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import networkapp.presentation.network.advancedwifi.settings.viewmodel.AdvancedWifiSettingsViewModel
import networkapp.presentation.network.common.model.RadioPrimaryChannelChoice
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.network.R
import networkapp.presentation.network.advancedwifi.settings.ui.AdvancedWifiSettingsFragment
import networkapp.presentation.network.common.model.WifiSettingsTargetPage
import networkapp.presentation.network.wifisettings.home.ui.WifiSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.ProgramStart
import testsupport.texts

/** The advanced Wi-Fi screen, opened from the Wi-Fi settings through the app's graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class AdvancedWifiScreenTest {

    @Test
    fun eachAccessPointIsListedAndAResetConfirmedReachesTheBoxAndClosesTheScreen() {
        ProgramStart.start(paired = true).use { program ->
            val advanced = open(program)
            // Two headers with different texts show two access points rather than one drawn twice.
            val headers = radios(advanced).map { it.findViewById<TextView>(R.id.header)!!.text.toString() }
            assertEquals(2, headers.toSet().size)

            // performIdentifierAction runs the reset menu item as if it were chosen, without
            // opening the toolbar's overflow.
            advanced.requireView().findViewById<Toolbar>(R.id.mainToolbar)!!.menu.performIdentifierAction(R.id.advanced_wifi_reset, 0)
            program.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Confirming the reset leaves the screen, so the graph comes back to the Wi-Fi
            // settings destination.
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiSettings }
            // The box logs each request as a string starting with its method; the test looks for a
            // POST whose path holds the reset endpoint.
            val requests = JSONObject(program.box!!.control("requests", "GET")).getJSONArray("result")
            assertTrue((0 until requests.length()).map(requests::getString).any { it.startsWith("POST ") && it.contains("/wifi/config/reset") })
        }
    }

    @Test
    fun aPrimaryChannelPickedInTheChannelPickerIsSentToItsAccessPoint() {
        ProgramStart.start(paired = true).use { program ->
            val advanced = open(program)
            // The first child of the ListItemWrapper is the clickable row; clicking it opens the
            // channel picker for the first access point.
            radios(advanced).first().findViewById<ListItemWrapper>(R.id.primary_channel)!!.getChildAt(0).performClick()
            // The choice is matched by the same formatted text the picker shows, here for channel
            // 11.
            pick<ChannelPicker>(program, program.activity.getString(R.string.advanced_wifi_channel_choice, 11))
            validate(program, advanced)
            assertEquals(11, ap(program, 0).getJSONObject("config").getInt("primary_channel"))
        }
    }

    @Test
    fun aBandwidthPickedInTheBandwidthPickerIsSentToItsAccessPoint() {
        ProgramStart.start(paired = true).use { program ->
            val advanced = open(program)
            radios(advanced).first().findViewById<ListItemWrapper>(R.id.bandwidth)!!.getChildAt(0).performClick()
            // The width 40 is matched through the bandwidth string resource, the way the picker
            // formats it.
            pick<BandwidthPicker>(program, program.activity.getString(R.string.advanced_wifi_bandwidth, 40))
            validate(program, advanced)
            assertEquals(40, ap(program, 0).getJSONObject("config").getInt("channel_width"))
        }
    }

    @Test
    fun afterA40MhzBandwidthAndPrimaryChannel6TheSecondaryPickerOffersItsAllowedChannel10() {
        ProgramStart.start(paired = true).use { program ->
            val advanced = open(program)
            // The view model comes from the fragment's own store, so it is the instance the screen
            // uses.
            val model = ViewModelProvider(advanced)[AdvancedWifiSettingsViewModel::class.java]
            fun row(id: Int) = radios(advanced).first().findViewById<ListItemWrapper>(id)!!.getChildAt(0)
            row(R.id.bandwidth).performClick()
            pick<BandwidthPicker>(program, program.activity.getString(R.string.advanced_wifi_bandwidth, 40))
            // The choices that a pick allows come back from the box after it.
            fun radio() = model.configuration.value!!.radios.first { it.id == 0 }
            // The primary choices come back from the box after the bandwidth pick; the wait holds
            // until channel 6 is offered with at least one secondary channel, or the next pick
            // could find no 6 or an empty secondary list.
            program.waitFor { radio().primaryChannelChoices!!.values.any { it.value == 6 && (it as RadioPrimaryChannelChoice).validSecondaryChannels.isNotEmpty() } }
            row(R.id.primary_channel).performClick()
            pick<ChannelPicker>(program, program.activity.getString(R.string.advanced_wifi_channel_choice, 6))
            // After primary 6 at 40 MHz, the secondary choices must include 10 before its picker
            // is opened.
            program.waitFor { radio().secondaryChannelChoices!!.values.any { it.value == 10 } }
            row(R.id.secondary_channel).performClick()
            pick<ChannelPicker>(program, program.activity.getString(R.string.advanced_wifi_channel_choice, 10))
            validate(program, advanced)
            // The values are read in the order width, primary, secondary, so the expected list is
            // 40, 6, 10.
            assertEquals(listOf(40, 6, 10), ap(program, 0).getJSONObject("config").let { c -> listOf("channel_width", "primary_channel", "secondary_channel").map(c::getInt) })
        }
    }

    @Test
    fun powerSavingSwitchedOnInItsScreenReachesTheBoxAndClosesIt() {
        ProgramStart.start(paired = true).use { program ->
            val advanced = open(program)
            val list = advanced.containerView as RecyclerView
            // The last laid-out child is the row that opens power saving, which holds only while
            // the tall screen has laid out the whole list.
            list.getChildAt(list.childCount - 1).performClick()
            program.waitFor { program.shown<WifiPowerSavingFragment>()?.view != null }
            program.shown<WifiPowerSavingFragment>()!!.requireView().findViewById<ListItemWrapper>(R.id.enable_switch_cell)!!.getChildAt(0).performClick()
            // Switching on closes the power-saving screen, so the graph is back on advanced
            // settings before the box state is read.
            program.waitFor { program.navController.currentDestination?.id == R.id.wifiAdvancedSettings }
            assertTrue(program.box!!.state().getJSONObject("wifi").getJSONObject("config").getBoolean("power_saving"))
        }
    }

    /**
     * Reified so that shown can find the picker fragment by its type; the wait holds until the
     * picker's list shows more than one row.
     */
    private inline fun <reified P : Fragment> pick(program: ProgramStart, choice: String) {
        program.waitFor { (program.shown<P>()?.view?.findViewById<RecyclerView>(R.id.pickerList)?.childCount ?: 0) > 1 }
        val list = program.shown<P>()!!.requireView().findViewById<RecyclerView>(R.id.pickerList)!!
        (0 until list.childCount).map(list::getChildAt).first { texts(it).contains(choice) }.performClick()
        // A pick closes the picker, so the next step waits for the return to advanced settings.
        program.waitFor { program.navController.currentDestination?.id == R.id.wifiAdvancedSettings }
    }

    private fun validate(program: ProgramStart, advanced: AdvancedWifiSettingsFragment) {
        // Waits for the sticky button to be enabled before clicking its inner button, then for the
        // return to Wi-Fi settings, which marks the validation as done.
        program.waitFor { advanced.stickyButton.isEnabled }
        advanced.stickyButton.button.performClick()
        program.waitFor { program.navController.currentDestination?.id == R.id.wifiSettings }
    }

    private fun ap(program: ProgramStart, id: Int): JSONObject {
        val aps = program.box!!.state().getJSONObject("wifi").getJSONArray("aps")
        // first throws NoSuchElementException when no access point in the box state has the id.
        return (0 until aps.length()).map(aps::getJSONObject).first { it.getInt("id") == id }
    }


    companion object {
        fun open(program: ProgramStart): AdvancedWifiSettingsFragment {
            // The arguments name the box, no preset configuration, the first page with no
            // sub-setting, and a refresh key.
            program.navigate(
                R.id.wifi_settings,
                bundleOf("boxId" to program.boxId, "wifiConfiguration" to null, "page" to WifiSettingsTargetPage(0, WifiSettingsTargetPage.SubSetting.NONE), "refreshParentKey" to "x-test")
            )
            program.waitFor { program.fragment is WifiSettingsFragment && program.fragment.view?.findViewById<TextView>(R.id.wifi_advanced_settings_button) != null }
            // Idling lets the settings screen finish its pending main-thread work before its
            // advanced button is clicked.
            program.idle()
            program.fragment.requireView().findViewById<TextView>(R.id.wifi_advanced_settings_button)!!.performClick()
            program.waitFor { program.shown<AdvancedWifiSettingsFragment>() != null }
            val advanced = program.shown<AdvancedWifiSettingsFragment>()!!
            // Waits for both access-point rows so callers can take the first one or compare both.
            program.waitFor { radios(advanced).size == 2 }
            return advanced
        }

        fun radios(advanced: AdvancedWifiSettingsFragment): List<View> {
            // While the fragment has no view this gives an empty list, so polling it in a wait
            // does not throw.
            val list = advanced.view?.let { advanced.containerView as RecyclerView } ?: return emptyList()
            // Only rows holding a header view count as access points; the other rows are left out.
            return (0 until list.childCount).map(list::getChildAt).filter { it.findViewById<TextView>(R.id.header) != null }
        }
    }
}
