package common.presentation.more.security.bio.model

/**
 * What a biometric prompt asks for.
 */
data class BiometricSettings(
    val securityLevel: SecurityLevel,
) {
    enum class SecurityLevel {
        STRONG_BIOMETRY,
    }
}
