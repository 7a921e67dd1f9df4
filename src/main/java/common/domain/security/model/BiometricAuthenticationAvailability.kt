package common.domain.security.model

/**
 * Whether strong biometric authentication can be used on this device.
 */
enum class BiometricAuthenticationAvailability {
    AVAILABLE,
    NOT_CONFIGURED,
    NOT_AVAILABLE,
}
