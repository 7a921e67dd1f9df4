/*
 * Chooses the wake-screen image for a box. Only the REVOLUTION type is supported: sleeping and
 * shut-down boxes get fixed v9 drawables, and an awakening box gets an animation.
 */
package common.presentation.start.wake.process.mapper

import common.presentation.common.model.BoxType
import common.presentation.start.wake.process.model.BoxWakeState
import common.presentation.start.wake.process.model.BoxWakeStateUi
import fr.evlevel.network.R

/**
 * Map [BoxWakeStateUi.Image] from [BoxWakeState].
 */
internal object BoxWakeStateToV9ImageUiMapper : Function1<BoxWakeState, BoxWakeStateUi.Image> {

    /**
     * Any other box type throws IllegalArgumentException, so callers must pass only REVOLUTION
     * boxes.
     */
    override fun invoke(state: BoxWakeState): BoxWakeStateUi.Image = when (state.boxType) {
        BoxType.REVOLUTION -> when (state) {
            is BoxWakeState.Sleeping -> BoxWakeStateUi.Image.Resource(R.drawable.img_box_sleeping_v9)
            is BoxWakeState.ShutDown -> BoxWakeStateUi.Image.Resource(R.drawable.img_box_off_v9)
            is BoxWakeState.Awakening -> BoxWakeStateUi.Image.Animation()
        }

        else -> throw IllegalArgumentException("Unsupported box type ${state.boxType}")
    }
}
