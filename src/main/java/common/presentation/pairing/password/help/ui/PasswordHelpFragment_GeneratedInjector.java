/*
 * Empty type the resolved component is cast to; declares no members.
 */
package common.presentation.pairing.password.help.ui;

public interface PasswordHelpFragment_GeneratedInjector {
}
