/*
 * Tests the debug list's rules through DebugViewModel, built by diViewModel for box1 once as the
 * box list and once as the general list. After each step that loads or stores, settle lets 300 ms
 * of main-looper time pass. The wake-state test takes the row to the mapper that labels it. It
 * then uses DebugItemUpdater to turn a chosen label into an updated item, passes that to onUpdate,
 * and reads the result back from BoxWakeRepositoryImpl and from the refreshed list. The text test
 * goes through onAction, which emits a TextInput action, then onActionResult with an empty value.
 */
package networkapp.presentation.more.debug

import android.os.Looper
import common.data.box.repository.BoxWakeRepositoryImpl
import common.domain.box.model.BoxWakeState
import networkapp.presentation.more.debug.list.mapper.DebugItemUpdater
import networkapp.presentation.more.debug.list.mapper.DebugWakeOnPonEntryItemToUiMapper
import networkapp.presentation.more.debug.list.model.DebugBoxWakeState
import networkapp.presentation.more.debug.list.model.DebugItem
import networkapp.presentation.more.debug.list.viewmodel.DebugViewModel
import networkapp.presentation.more.debug.model.DebugType
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.diViewModel
import java.time.Duration

/**
 * The debug list's rules, through the view model the app's component builds: a wake state picked on a box's list is
 * stored for that box and read back, the reset label stands for the unknown state both ways, and an empty text input
 * clears its value.
 */
@RunWith(RobolectricTestRunner::class)
class DebugBoxSettingsTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Advances the paused main looper by 300 ms, so the view model's posted and delayed loads run
     * before the list is read.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * single makes the test fail unless the list holds exactly one item of type T.
     */
    private inline fun <reified T : DebugItem> DebugViewModel.item(): T = items.value!!.filterIsInstance<T>().single()

    @Test
    fun pickedWakeStateIsStoredForTheBoxAndResetMeansUnknown() {
        val viewModel = diViewModel(DebugViewModel::class.java, mapOf("boxId" to "box1", "type" to DebugType.BOX))
        settle()
        val row = viewModel.item<DebugItem.WakeOnPon.WakeState>()
        // A box with nothing stored starts at UNKNOWN.
        assertEquals(DebugBoxWakeState.UNKNOWN, row.state)
        // The mapper shows UNKNOWN as the reset label, the same label that maps back to UNKNOWN
        // below.
        assertEquals(context.getString(R.string.debug_boolean_reset_value), DebugWakeOnPonEntryItemToUiMapper(context)(row).value)

        val updater = DebugItemUpdater(context)
        // The updater returns null for a label it does not handle, so the !! also checks that the
        // sleeping label is recognised.
        viewModel.onUpdate(updater(row, context.getString(R.string.debug_wop_state_value_sleeping))!!)
        settle()
        // Stored under the box id and read back through a new repository instance built from the
        // same context.
        assertEquals(BoxWakeState.SLEEPING, BoxWakeRepositoryImpl(context).getBoxWakeState("box1"))
        assertEquals(DebugBoxWakeState.SLEEPING, viewModel.item<DebugItem.WakeOnPon.WakeState>().state)

        // Only the mapping is checked here: the reset label turns the row back into UNKNOWN, and
        // the result is not submitted.
        val reset = updater(viewModel.item<DebugItem.WakeOnPon.WakeState>(), context.getString(R.string.debug_boolean_reset_value))
        assertEquals(DebugBoxWakeState.UNKNOWN, (reset as DebugItem.WakeOnPon.WakeState).state)
    }

    @Test
    fun emptyTextInputClearsTheValue() {
        val viewModel = diViewModel(DebugViewModel::class.java, mapOf("boxId" to "box1", "type" to DebugType.GENERAL))
        settle()
        val version = viewModel.item<DebugItem.Application.LastAppVersion>()
        // Stores "1.2" first so that the empty input has a value to clear.
        viewModel.onUpdate(DebugItem.Application.LastAppVersion("1.2", version.id))
        val actions = mutableListOf<DebugViewModel.Action>()
        // Observed after onUpdate, so only the action from onAction is collected.
        viewModel.action.observeForever { actions += it }
        viewModel.onAction(viewModel.item<DebugItem.Application.LastAppVersion>())
        // Exactly one action is emitted: a text input titled with the last-version string.
        val input = actions.single() as DebugViewModel.Action.TextInput
        assertEquals(R.string.debug_app_last_version_title, input.titleRes)

        // The dialog's answer is sent back with an empty value, and the item's value becomes null.
        viewModel.onActionResult(input.copy(value = ""))
        assertNull(viewModel.item<DebugItem.Application.LastAppVersion>().value)
    }
}
