/*
 * Empty type the component is cast to when ResetHelpMessage attaches.
 */
package common.presentation.pairing.password.resethelp.ui;

public interface ResetHelpMessage_GeneratedInjector {
}
