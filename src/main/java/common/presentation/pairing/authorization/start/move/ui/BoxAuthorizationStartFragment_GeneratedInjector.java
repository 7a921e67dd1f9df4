/*
 * Empty Hilt entry-point interface for the authorization start fragment.
 */
package common.presentation.pairing.authorization.start.move.ui;

public interface BoxAuthorizationStartFragment_GeneratedInjector {
}
