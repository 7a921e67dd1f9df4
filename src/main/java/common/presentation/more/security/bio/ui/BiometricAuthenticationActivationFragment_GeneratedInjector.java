/*
 * Declares the method the Hilt component implements to fill a
 * BiometricAuthenticationActivationFragment's dependencies.
 */
package common.presentation.more.security.bio.ui;

public interface BiometricAuthenticationActivationFragment_GeneratedInjector {
    void injectBiometricAuthenticationActivationFragment(BiometricAuthenticationActivationFragment biometricAuthenticationActivationFragment);
}
