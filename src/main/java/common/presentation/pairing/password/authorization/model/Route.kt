/*
 * Navigation targets emitted by the authorization view model; Prompt carries the box id and token.
 */
package common.presentation.pairing.password.authorization.model

sealed class Route {

    data class Prompt(
        val boxId: String,
        val token: String
    ) : Route()
}
