/*
 * Empty Hilt entry-point interface for the broken-screen authorization fragment.
 */
package common.presentation.pairing.authorization.brokenscreen.ui;

public interface BoxAuthorizationBrokenScreenFragment_GeneratedInjector {
}
