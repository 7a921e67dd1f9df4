/*
 * Models the stages of waking a box: a final Awaken state, intermediate Transitive steps, or
 * Failed carrying an AwakeningError.
 */
package common.domain.box.model

sealed interface AwakeningState {

    data object Awaken : AwakeningState

    sealed interface Transitive : AwakeningState {

        data object Start : Transitive

        data object Awakening : Transitive

        data object AskedAwake : Transitive

        data object Updating : Transitive

        data object Booting : Transitive
    }

    data class Failed(val error: AwakeningError) : AwakeningState
}
