/*
 * Models the two steps of PIN creation; the confirmation step carries the PIN typed first.
 */
package common.presentation.more.security.pin.model

sealed interface PinCreation {

    data object FirstEntry : PinCreation

    data class ConfirmationEntry(val first: String) : PinCreation
}
