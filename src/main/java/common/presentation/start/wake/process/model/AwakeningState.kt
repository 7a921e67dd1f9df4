/*
 * Closed set of box wake states, split into finished outcomes and ongoing or idle ones, grouped
 * under plain holder objects.
 */
package common.presentation.start.wake.process.model

import common.presentation.common.model.ExceptionItem

sealed interface AwakeningState {
    /**
     * Holder only; it is not itself a state.
     */
    object Complete {
        data object Awaken : AwakeningState

        class Failed(
            val error: ExceptionItem
        ) : AwakeningState
    }

    sealed interface Transitive : AwakeningState {
        data object Awakening : Transitive
        data object Updating : Transitive

        object Idle {
            data object ShutDown : Transitive
            data object Sleeping : Transitive
        }
    }
}
