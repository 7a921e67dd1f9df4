/*
 * Names three authentication levels: device credential, weak biometry and strong biometry.
 */
package common.domain.security.model

enum class BiometricSecurityLevel {
    DEVICE_CREDENTIAL,
    WEAK_BIOMETRY,
    STRONG_BIOMETRY,
}
