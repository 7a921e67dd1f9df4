/*
 * Wraps the biometric repository and defines an authentication expiration constant.
 */
package common.domain.security.usecase

import java.util.concurrent.TimeUnit

import networkapp.data.security.repository.BiometricAuthenticationRepositoryImpl

/**
 * Use case for authentication.
 */
class AuthenticationUseCase(val repository: BiometricAuthenticationRepositoryImpl) {
    companion object {
        /**
         * Ten minutes in milliseconds: 600000.
         */
        val AUTHENTICATION_EXPIRATION_MILLIS = TimeUnit.MINUTES.toMillis(10)
    }
}
