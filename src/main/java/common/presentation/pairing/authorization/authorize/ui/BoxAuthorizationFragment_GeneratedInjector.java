/*
 * Declares the member-injection call made on the fragment during attach.
 */
package common.presentation.pairing.authorization.authorize.ui;

public interface BoxAuthorizationFragment_GeneratedInjector {
  void injectBoxAuthorizationFragment(BoxAuthorizationFragment boxAuthorizationFragment);
}
