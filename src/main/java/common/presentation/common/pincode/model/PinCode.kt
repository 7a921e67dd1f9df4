package common.presentation.common.pincode.model

/**
 * The pin typed so far on the pin keyboard, and whether the keyboard offers the biometric key.
 */
data class PinCode(
    val pin: String = "",
    val supportsBiometricAuthentication: Boolean = false,
    val isError: Boolean = false,
)
