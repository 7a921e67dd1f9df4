/*
 * Empty type the resolved component is cast to; declares no members.
 */
package common.presentation.pairing.password.authorization.ui;

public interface PasswordResetAuthorizationFragment_GeneratedInjector {
}
