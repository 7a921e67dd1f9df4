/*
 * Empty type that the component is cast to on the fragment's first attach.
 */
package networkapp.presentation.network.message.ui;

public interface EncryptionWarningMessageFragment_GeneratedInjector {
}
