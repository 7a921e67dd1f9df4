/*
 * Hook that Hilt_EncryptionWarningMessageFragment.inject calls once, after casting the fragment's
 * component to this type.
 */
package networkapp.presentation.network.advice.encryption.ui;

// Injector for networkapp.presentation.network.advice.encryption.ui.EncryptionWarningMessageFragment
public interface EncryptionWarningMessageFragment_GeneratedInjector {
  void injectEncryptionWarningMessageFragment();
}
