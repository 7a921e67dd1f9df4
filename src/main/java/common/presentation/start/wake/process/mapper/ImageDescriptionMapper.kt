/*
 * Maps each transitive state to the string resource that describes the box image. Awakening and
 * Updating share one text, just as the image mapper shows them the same animation.
 */
package common.presentation.start.wake.process.mapper

import common.presentation.start.wake.process.model.AwakeningState
import fr.evlevel.network.R

class ImageDescriptionMapper : (AwakeningState.Transitive) -> Int {

    override fun invoke(state: AwakeningState.Transitive): Int = when (state) {

        AwakeningState.Transitive.Awakening, AwakeningState.Transitive.Updating -> {
            R.string.box_wake_awakening_img_desc
        }

        AwakeningState.Transitive.Idle.ShutDown -> {
            R.string.box_wake_shut_down_img_desc
        }

        AwakeningState.Transitive.Idle.Sleeping -> {
            R.string.box_wake_sleep_img_desc
        }
    }
}
