/*
 * Describes a profile by id, name, icon, next event date and a changing flag. Its state comes from
 * a closed hierarchy of no control, un-paused and paused cases, so a `when` over it can be
 * exhaustive.
 */
package networkapp.presentation.profile.common.model

import java.util.Date

data class BasicProfile(
    val id: Long,
    val name: String,
    val icon: String,
    val state: State,
    val nextEventDate: Date?,
    val isChanging: Boolean
) {
    sealed class State {

        data object NoControl : State()

        sealed class UnPaused : State() {
            data object NoPause : UnPaused()
            data object NoActivePause : UnPaused()
            /**
             * Regular and Forced each declare objects named Unlimited and Limited, so code must
             * qualify them, as in UnPaused.Forced.Limited.
             */
            sealed class Regular : UnPaused() {
                data object Unlimited : Regular()
                data object Limited : Regular()
            }

            sealed class Forced : UnPaused() {
                data object Unlimited : Forced()
                data object Limited : Forced()
            }
        }

        sealed class Paused : State() {

            data object Regular : Paused()
            data object Forced : Paused()
        }
    }
}
