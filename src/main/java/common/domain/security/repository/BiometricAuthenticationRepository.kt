/*
 * Contract for security settings: a PIN code that switches security on or off, plus a biometric
 * switch kept apart from device availability.
 */
package common.domain.security.repository

import common.domain.security.model.BiometricAuthenticationAvailability

interface BiometricAuthenticationRepository {
    fun isSecurityEnabled(): Boolean
    fun isBiometricAuthenticationAvailable(): BiometricAuthenticationAvailability
    fun isBiometricAuthenticationEnabled(): Boolean
    fun enableBiometricAuthentication(enable: Boolean)
    fun getPinCode(): String?
    fun setSecurityEnabled(pinCode: String)
    fun setSecurityDisabled()
}
