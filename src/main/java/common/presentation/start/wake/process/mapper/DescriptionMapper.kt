/*
 * Gives a description string only while the box is awakening or updating. Every other state
 * returns null, so callers must handle a missing description.
 */
package common.presentation.start.wake.process.mapper

import common.presentation.start.wake.process.model.AwakeningState
import fr.evlevel.network.R

class DescriptionMapper : (AwakeningState.Transitive) -> Int? {

    override fun invoke(state: AwakeningState.Transitive): Int? = when (state) {

        AwakeningState.Transitive.Awakening, AwakeningState.Transitive.Updating -> {
            R.string.box_wake_awakening_desc
        }

        else -> {
            null
        }
    }
}
