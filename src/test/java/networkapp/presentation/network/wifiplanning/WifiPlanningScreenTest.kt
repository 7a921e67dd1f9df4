/*
 * Drives the Wi-Fi planning screen of a paired program through open(), which starts from the
 * network home, and checks what each save leaves in the box's standby state. The cases cover
 * picking the suspend mode in its picker, a save the box refuses, the reset menu action, slots
 * drawn by touch on the grid and the standby help opened from the picker. enable() turns the
 * planning on before each save. Each save waits for the sticky button to be enabled and then for
 * the return to the network home before the box is read.
 */
package networkapp.presentation.network.wifiplanning

import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.materialswitch.MaterialSwitch
import fr.evlevel.lib.ui.components.list.view.ListItemWrapper
import fr.evlevel.network.R
import networkapp.presentation.network.home.NetworkHomeScreenTest.Companion.openNetworkHome
import networkapp.presentation.network.wifiplanning.configuration.ui.PlanningGrid
import networkapp.presentation.network.wifiplanning.configuration.ui.WifiPlanningFragment
import networkapp.presentation.network.wifiplanning.configuration.viewmodel.WifiPlanningViewModel
import networkapp.presentation.network.wifiplanning.help.advice.ui.StandbyModeAdviceDialogFragment
import networkapp.presentation.network.wifiplanning.mode.ui.StandbyModePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.ProgramStart

/** The Wi-Fi planning screen, opened from the network home through the app's graph, against the box stand-in. */
@RunWith(RobolectricTestRunner::class)
class WifiPlanningScreenTest {

    @Test
    fun standbyPlanningIsEnabledInTheModePickedInItsPickerAndSavedOnTheBox() {
        ProgramStart.start(paired = true).use { program ->
            val planning = open(program)
            val view = planning.requireView()
            val mode = view.findViewById<TextView>(R.id.mode_selector_value)!!
            // Right after loading, the mode row shows the Wi-Fi mode, the one this test moves away
            // from.
            assertEquals(program.activity.getString(R.string.standby_planning_mode_value_wifi), mode.text.toString())

            view.findViewById<android.view.View>(R.id.wifi_planning_standby_mode_selector)!!.performClick()
            // The RecyclerView holds only the rows laid out so far, so the test waits for more
            // than two before searching them.
            program.waitFor { (program.shown<StandbyModePickerFragment>()?.view?.findViewById<RecyclerView>(R.id.pickerList)?.childCount ?: 0) > 2 }
            val choices = program.shown<StandbyModePickerFragment>()!!.requireView().findViewById<RecyclerView>(R.id.pickerList)!!
            val suspend = program.activity.getString(R.string.standby_mode_picker_choice_suspend_title)
            (0 until choices.childCount).map(choices::getChildAt)
                .first { row -> row.findViewById<TextView>(R.id.pickerItemTitle)?.text?.toString() == suspend }.performClick()
            program.waitFor { mode.text.toString() == program.activity.getString(R.string.standby_planning_mode_value_suspend) }

            enable(planning)
            program.waitFor { planning.stickyButton.isEnabled }
            planning.stickyButton.button.performClick()
            // Being back on networkHome is taken as the save being done, so the box is read only
            // after it.
            program.waitFor { program.navController.currentDestination?.id == R.id.networkHome }
            // Spaces are removed so the match does not depend on how the reply is formatted; the
            // two keys must still be adjacent.
            val state = program.box!!.control("state", "GET").replace(" ", "")
            assertEquals(true, state.contains("\"use_planning\":true,\"planning_mode\":\"suspend\""))
        }
    }

    @Test
    fun aSaveTheBoxRefusesShowsTheErrorTitleAndMessageOnTwoLines() {
        ProgramStart.start(paired = true).use { program ->
            val planning = open(program)
            // Settings permission is withdrawn only after the planning has loaded, so only the
            // save is refused.
            program.box!!.control("permissions?settings=0")
            enable(planning)
            program.waitFor { planning.stickyButton.isEnabled }
            planning.stickyButton.button.performClick()
            // The lookup starts at the root view, so text shown outside the fragment's own view
            // hierarchy is found too.
            val expected = program.activity.getString(R.string.error_unknown) + "\n" + program.activity.getString(R.string.error_retry)
            // the snackbar's title and message, one under the other
            program.waitFor { testsupport.find(planning.requireView().rootView, expected) != null }
        }
    }

    @Test
    fun theResetMenuItemClearsEverySlotOfTheEnabledPlanningBeforeItIsSaved() {
        ProgramStart.start(paired = true).use { program ->
            val planning = open(program)
            enable(planning)
            // The reset runs after enabling, so it also clears the night slots the enabled
            // planning takes.
            planning.requireView().findViewById<Toolbar>(R.id.mainToolbar)!!.menu.performIdentifierAction(R.id.wifi_planning_reset, 0)
            program.waitFor { planning.stickyButton.isEnabled }
            planning.stickyButton.button.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.networkHome }
            val config = program.box!!.state().getJSONObject("standby").getJSONObject("config")
            val slots = config.getJSONArray("mapping")
            assertEquals(true, config.getBoolean("use_planning"))
            // 48 slots per day, the half-hour segments of the grid, so seven days give 336.
            assertEquals(7 * 48, slots.length())
            assertEquals(false, (0 until slots.length()).any { slots.getBoolean(it) })
        }
    }

    @Test
    fun slotsDrawnAcrossTheGridAreSavedOnTheBoxForTheShownDay() {
        ProgramStart.start(paired = true).use { program ->
            val planning = open(program)
            enable(planning)
            val grid = planning.requireView().findViewById<PlanningGrid>(R.id.wifiPlanningGrid)!!
            // The touch positions below are computed from the grid's size, so the grid must be
            // laid out first.
            program.waitFor { grid.isShown && grid.width > 0 && grid.height > 0 }
            // enabled empty, the planning takes the night slots (before 7:00, from 23:00); 12:00 to 13:00 is free:
            // a drag over the third row's first two segments (12:00 and 12:30) takes them
            val y = grid.paddingTop + (grid.height - grid.paddingTop - grid.paddingBottom) * 2.5f / grid.rowCount
            // This is the width of one segment, the inner width shared by rowSize times
            // sectionSize segments; x at 0.5 and 1.5 of it are the middles of the first and second
            // segments.
            val slot = (grid.width - grid.paddingLeft - grid.paddingRight) / (grid.rowSize * grid.sectionSize).toFloat()
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, grid.paddingLeft + slot * 0.5f, y, 0))
            grid.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, grid.paddingLeft + slot * 1.5f, y, 0))
            // The day is read after the drag, so the check below indexes the day the grid showed.
            val day = ViewModelProvider(planning)[WifiPlanningViewModel::class.java].wifiPlanning.value!!.selectedDayIndex

            program.waitFor { planning.stickyButton.isEnabled }
            planning.stickyButton.button.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.networkHome }
            val slots = program.box!!.state().getJSONObject("standby").getJSONObject("config").getJSONArray("mapping")
            // At half an hour per slot, slot day*48+24 is 12:00; slots 23 and 26, on either side
            // of the drawn pair, must stay free.
            assertEquals(listOf(false, true, true, false), (23..26).map { slots.getBoolean(day * 48 + it) })
        }
    }

    @Test
    fun theStandbyModesHelpOpensFromThePickerWithoutTheWakePageForABoxTheAppCannotWake() {
        ProgramStart.start(paired = true).use { program ->
            open(program).requireView().findViewById<android.view.View>(R.id.wifi_planning_standby_mode_selector)!!.performClick()
            program.waitFor { (program.shown<StandbyModePickerFragment>()?.view?.findViewById<RecyclerView>(R.id.pickerList)?.childCount ?: 0) > 2 }
            val choices = program.shown<StandbyModePickerFragment>()!!.requireView().findViewById<RecyclerView>(R.id.pickerList)!!
            // Only the first row's help button is used; it opens the advice dialog as a navigation
            // destination.
            choices.getChildAt(0).findViewById<android.view.View>(R.id.help_button)!!.performClick()
            program.waitFor { program.navController.currentDestination?.id == R.id.standbyModeAdviceDialogFragment }
            val pager = { program.shown<StandbyModeAdviceDialogFragment>()?.view?.findViewById<ViewPager2>(R.id.adviceViewPager) }
            program.waitFor { (pager()?.adapter?.itemCount ?: 0) > 0 }
            // No wake-on-LAN id is stored for the stand-in's box: the standby and sleep pages only
            assertEquals(2, pager()!!.adapter!!.itemCount)
        }
    }

    /** The planning switched on as a user's tap does (pressed, so the switch's listener takes it as the user's). */
    private fun enable(planning: WifiPlanningFragment) {
        val enable = planning.requireView().findViewById<MaterialSwitch>(R.id.wifiPlanningEnable)!!
        enable.isPressed = true
        enable.isChecked = true
    }

    private fun open(program: ProgramStart): WifiPlanningFragment {
        openNetworkHome(program)
        // The click goes to the wrapper's first child, the item view of the planning row.
        program.fragment.requireView().findViewById<ListItemWrapper>(R.id.network_wifi_planning)!!.getChildAt(0).performClick()
        // A non-empty mode value marks the planning as loaded, so callers get a filled screen.
        program.waitFor { program.shown<WifiPlanningFragment>()?.view?.findViewById<TextView>(R.id.mode_selector_value)?.text?.isNotEmpty() == true }
        return program.shown<WifiPlanningFragment>()!!
    }

}
