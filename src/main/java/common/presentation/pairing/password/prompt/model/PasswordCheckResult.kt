/*
 * Overall validity of a password, with its check items in two lists.
 */
package common.presentation.pairing.password.prompt.model

data class PasswordCheckResult(
    val isValid: Boolean,
    val knownChecks: List<PasswordCheckResultItem>,
    val otherChecks: List<PasswordCheckResultItem>,
)
