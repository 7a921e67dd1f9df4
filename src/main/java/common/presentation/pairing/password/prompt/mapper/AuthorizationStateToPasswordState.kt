/*
 * Maps the box authorization state to the password prompt state: CONNECT and UPDATE become login
 * states, while INIT_PWD starts the new-password flow at its first step.
 */
package common.presentation.pairing.password.prompt.mapper

import common.domain.box.model.AuthorizationState
import common.presentation.pairing.password.prompt.model.Password.State

internal object AuthorizationStateToPasswordState :
    (AuthorizationState) -> State {

    override fun invoke(state: AuthorizationState): State =
        when (state) {
            AuthorizationState.CONNECT -> State.Login.Connect
            AuthorizationState.INIT_PWD -> State.New.First
            AuthorizationState.UPDATE -> State.Login.Update
        }
}
