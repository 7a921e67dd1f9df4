/*
 * Navigation outcomes of box discovery: authorize a found box, or report none found.
 */
package common.presentation.pairing.password.discovery.model

sealed interface Route {
    data class PasswordAuthorization(val boxId: String) : Route
    data object NotFound : Route
}
