/*
 * Holds whether security is enabled, plus nested biometric availability and enablement flags.
 */
package common.domain.security.model

/**
 * Security model.
 */
data class Security(
    val isEnabled: Boolean,
    val biometricAuthentication: BiometricAuthentication,
) {
    data class BiometricAuthentication(
        val isAvailable: Boolean,
        val isEnabled: Boolean,
    )
}
