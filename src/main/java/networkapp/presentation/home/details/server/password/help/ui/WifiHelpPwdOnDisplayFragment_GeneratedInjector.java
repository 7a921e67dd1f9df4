/*
 * Injection hook that Hilt_WifiHelpPwdOnDisplayFragment casts its component to.
 */
package networkapp.presentation.home.details.server.password.help.ui;

public interface WifiHelpPwdOnDisplayFragment_GeneratedInjector {
  void injectWifiHelpPwdOnDisplayFragment();
}
