/*
 * Destinations the prompt can navigate to; only the reset and reset help routes carry a box id.
 */
package common.presentation.pairing.password.prompt.model

sealed class Route {
    data object Router : Route()
    data object Back : Route()
    data object Help : Route()
    data class Reset(val boxId: String) : Route()
    data class ResetHelp(val boxId: String) : Route()
    data object ResetConfirmation : Route()
    data object ResetNotAvailable : Route()
}
