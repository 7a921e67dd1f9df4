/*
 * Holds the user's authentication settings: an optional PIN and two switches, for authentication
 * and for biometric authentication, with hand-written hashCode and toString.
 */
package common.data.security.entity

data class SecuritySettings(
    val pinCode: String?,
    val isAuthenticationEnabled: Boolean,
    val isBiometricAuthenticationEnabled: Boolean
) {
    /**
     * Mixes all three properties that the generated equals compares, so equal settings hash alike;
     * a null PIN contributes 0.
     */
    override fun hashCode(): Int {
        var result = isAuthenticationEnabled.hashCode()
        result = 31 * result + (pinCode?.hashCode() ?: 0)
        result = 31 * result + isBiometricAuthenticationEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "SecuritySettings(isAuthenticationEnabled=$isAuthenticationEnabled, pinCode=$pinCode, isBiometricAuthenticationEnabled=$isBiometricAuthenticationEnabled)"
}
