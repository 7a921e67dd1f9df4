/*
 * Callback that receives either a biometric authentication failure or a boolean outcome.
 */
package common.presentation.common.utils

interface BiometricAuthenticationCallback {
    fun onBiometricAuthenticationError(error: Exception)
    fun onBiometricAuthenticationResult(result: Boolean)
}
