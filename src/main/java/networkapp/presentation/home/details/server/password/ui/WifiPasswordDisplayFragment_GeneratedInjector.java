/*
 * Injection hook that Hilt_WifiPasswordDisplayFragment casts its component to.
 */
package networkapp.presentation.home.details.server.password.ui;

public interface WifiPasswordDisplayFragment_GeneratedInjector {
  void injectWifiPasswordDisplayFragment();
}
