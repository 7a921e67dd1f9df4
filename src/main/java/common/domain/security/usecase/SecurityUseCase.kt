/*
 * Builds a Security snapshot from the repository's stored flags and the device's strong-biometric
 * status, mapping that status to a three-way availability and then to one available flag.
 */
package common.domain.security.usecase

import androidx.biometric.BiometricManager

import common.domain.security.model.BiometricAuthenticationAvailability
import common.domain.security.model.Security

import networkapp.data.security.repository.BiometricAuthenticationRepositoryImpl

/**
 * Use case for security.
 */
class SecurityUseCase(val repository: BiometricAuthenticationRepositoryImpl) {
    /**
     * Get security info.
     *
     * @return security info
     */
    fun getSecurity(): Security {
        val isSecurityEnabled = repository.isSecurityEnabled()
        // Map the strong biometric status to an availability
        val authenticationAvailability = when (
            BiometricManager.from(repository.context)
                .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        ) {
            // An unknown status is treated like success, so biometrics count as available when the
            // system cannot tell.
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN,
            BiometricManager.BIOMETRIC_SUCCESS,
            -> BiometricAuthenticationAvailability.AVAILABLE
            // Missing enrollment or a pending security update is kept apart as not configured, yet
            // the flag below still reports it as unavailable.
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED,
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED,
            -> BiometricAuthenticationAvailability.NOT_CONFIGURED
            else -> BiometricAuthenticationAvailability.NOT_AVAILABLE
        }
        val isBiometricAuthenticationAvailable =
            authenticationAvailability == BiometricAuthenticationAvailability.AVAILABLE
        // Biometric enablement comes from the repository alone, whatever the device's
        // availability.
        return Security(
            isSecurityEnabled,
            Security.BiometricAuthentication(
                isBiometricAuthenticationAvailable,
                repository.isBiometricAuthenticationEnabled(),
            ),
        )
    }
}
