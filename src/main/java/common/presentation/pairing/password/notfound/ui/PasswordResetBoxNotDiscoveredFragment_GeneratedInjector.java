/*
 * Empty interface that this fragment's component only has to implement.
 */
package common.presentation.pairing.password.notfound.ui;

public interface PasswordResetBoxNotDiscoveredFragment_GeneratedInjector {
}
