/*
 * Picks the box illustration by pairing the box type with its awakening state. Pop and Ultra boxes
 * each have their own animation while awakening or updating, and their own static image when shut
 * down or sleeping. The pair is destructured so the inner when can switch on the state alone. Any
 * other box type throws IllegalArgumentException, so callers must pass only Pop or Ultra boxes.
 */
package common.presentation.start.wake.process.mapper

import common.presentation.common.model.BoxType
import common.presentation.start.wake.process.model.AwakeningState
import common.presentation.start.wake.process.model.BoxWakeState
import common.presentation.start.wake.process.model.BoxWakeStateUi
import fr.evlevel.network.R

class BoxWakeStateToImageUiMapper : (BoxWakeState) -> BoxWakeStateUi.Image {

    override fun invoke(state: BoxWakeState): BoxWakeStateUi.Image = state.let { it.boxType to it.awakeningState }
        .let { (type, state) ->
            when (type) {
                // Pop is matched by equality, while Ultra below is matched by type, so any Ultra
                // instance qualifies whatever its fields hold.
                BoxType.Supported.Pop -> when (state) {

                    AwakeningState.Transitive.Awakening, AwakeningState.Transitive.Updating -> {
                        // Awakening and Updating share one animation, so the image alone does not
                        // show an update.
                        BoxWakeStateUi.Image.Animation(R.raw.wop_v8)
                    }

                    AwakeningState.Transitive.Idle.ShutDown -> {
                        BoxWakeStateUi.Image.Resource(R.drawable.img_box_off_v8)
                    }

                    AwakeningState.Transitive.Idle.Sleeping -> {
                        BoxWakeStateUi.Image.Resource(R.drawable.img_box_sleeping_v8)
                    }
                }

                is BoxType.Supported.Ultra -> when (state) {

                    AwakeningState.Transitive.Awakening, AwakeningState.Transitive.Updating -> {
                        BoxWakeStateUi.Image.Animation(R.raw.wop_v9)
                    }

                    AwakeningState.Transitive.Idle.ShutDown -> {
                        BoxWakeStateUi.Image.Resource(R.drawable.img_box_off_v9)
                    }

                    AwakeningState.Transitive.Idle.Sleeping -> {
                        BoxWakeStateUi.Image.Resource(R.drawable.img_box_sleeping_v9)
                    }
                }

                else -> throw IllegalArgumentException("Unsupported box type $type")
            }
        }
}
