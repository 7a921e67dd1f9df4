/*
 * Empty type the resolved component is cast to; declares no members.
 */
package common.presentation.pairing.password.discovery.ui;

public interface PasswordBoxDiscoveryFragment_GeneratedInjector {
}
