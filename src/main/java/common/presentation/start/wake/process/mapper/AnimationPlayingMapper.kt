/*
 * Reports whether the box animation should run: true only for the Awakening and Updating states,
 * false for every other transitive state.
 */
package common.presentation.start.wake.process.mapper

import common.presentation.start.wake.process.model.AwakeningState

class AnimationPlayingMapper : (AwakeningState.Transitive) -> Boolean {

    override fun invoke(state: AwakeningState.Transitive): Boolean {
        return state == AwakeningState.Transitive.Awakening || state == AwakeningState.Transitive.Updating
    }
}
