/*
 * Pairs a password action with a callback, next, that takes and returns nothing.
 */
package common.presentation.pairing.password.prompt.model

data class PasswordQuitConfirm(
    val action: PasswordAction,
    val next: () -> Unit
)
