/*
 * Holds one flag: whether biometric authentication is available for authentication help.
 */
package common.presentation.more.security.help.model

class AuthenticationHelp(
    val isBioAuthAvailable: Boolean,
)
