/*
 * Checks the wake view model and its UI mapper separately. The view model is built with
 * diViewModel for a fixed Pop box, after its stored wake state has been written through
 * BoxWakeRepositoryImpl, so its first wake value comes from that store. The mapper is called
 * directly on presentation wake states, and import aliases tell the stored BoxWakeState apart from
 * the shown one.
 */
package common.presentation.start

import common.data.box.repository.BoxWakeRepositoryImpl
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import common.presentation.start.wake.process.mapper.BoxWakeStateToUiMapper
import common.presentation.start.wake.process.model.AwakeningState
import common.presentation.start.wake.process.model.BoxWakeStateUi
import common.presentation.start.wake.process.viewmodel.WakeBoxViewModel
import fr.evlevel.network.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testsupport.diViewModel
import common.domain.box.model.BoxWakeState as Stored
import common.presentation.start.wake.process.model.BoxWakeState as Shown

/** The wake screen's rules: its first state from the stored wake state, and what each state shows. */
@RunWith(RobolectricTestRunner::class)
class WakeBoxRulesTest {

    private val box = Box("Box", "box-1", BoxType.Supported.Pop, "10.0")
    private val wakeStates = BoxWakeRepositoryImpl(RuntimeEnvironment.getApplication())

    /**
     * Builds a new view model on every call, so each one reads the wake state stored just before
     * it.
     */
    private fun viewModel() = diViewModel(WakeBoxViewModel::class.java, mapOf("box" to box))

    @Test
    fun theFirstStateIsShutDownOnlyForAShutDownBoxAndElseSleeping() {
        wakeStates.setBoxWakeState(box.id, Stored.SHUT_DOWN)
        assertEquals(AwakeningState.Transitive.Idle.ShutDown, viewModel().wake.value!!.awakeningState)
        wakeStates.setBoxWakeState(box.id, Stored.AWAKEN)
        // AWAKEN is not a shut-down state, so the box starts as Sleeping.
        assertEquals(AwakeningState.Transitive.Idle.Sleeping, viewModel().wake.value!!.awakeningState)
    }

    @Test
    fun whileTheBoxUpdatesTheWarningShowsAndTheButtonWaits() {
        val mapper = BoxWakeStateToUiMapper()
        val updating = mapper(Shown(BoxType.Supported.Pop, AwakeningState.Transitive.Updating))
        assertTrue(updating.showUpdate)
        // While the box updates, the button is loading and disabled at the same time, so it can't
        // be pressed.
        assertTrue(updating.button.isLoading && !updating.button.isEnabled)
        assertTrue(updating.image is BoxWakeStateUi.Image.Animation)

        val sleeping = mapper(Shown(BoxType.Supported.Pop, AwakeningState.Transitive.Idle.Sleeping))
        assertFalse(sleeping.showUpdate)
        // A sleeping box gets the wake label on an enabled button.
        assertEquals(R.string.box_wake_sleep_wake_button, sleeping.button.text)
        assertTrue(sleeping.button.isEnabled)
    }
}
