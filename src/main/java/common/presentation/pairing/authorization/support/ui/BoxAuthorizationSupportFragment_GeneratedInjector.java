/*
 * Empty Hilt entry-point interface for the authorization support fragment.
 */
package common.presentation.pairing.authorization.support.ui;

public interface BoxAuthorizationSupportFragment_GeneratedInjector {
}
