/*
 * Reads the PIN code and the authentication and biometric flags from the security settings in the
 * app configuration repository, calling getSecuritySettings() on every call instead of keeping its
 * own copy.
 */
package networkapp.data.security.repository

import android.content.Context

import networkapp.data.configuration.repository.AppConfigurationRepository

class BiometricAuthenticationRepositoryImpl(
    val context: Context,
    val securitySettingsRepository: AppConfigurationRepository,
) {
    fun getPinCode() = securitySettingsRepository.getSecuritySettings().pinCode
    fun isSecurityEnabled() = securitySettingsRepository.getSecuritySettings().isAuthenticationEnabled
    fun isBiometricAuthenticationEnabled() =
        securitySettingsRepository.getSecuritySettings().isBiometricAuthenticationEnabled

}
