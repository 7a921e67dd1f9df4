/*
 * Empty Hilt entry-point interface for the start-help authorization fragment.
 */
package common.presentation.pairing.authorization.start.help.ui;

public interface BoxAuthorizationStartHelpFragment_GeneratedInjector {
}
