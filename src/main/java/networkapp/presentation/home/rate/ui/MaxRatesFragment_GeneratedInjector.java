/*
 * Injection hook that Hilt_MaxRatesFragment calls on the first attach.
 */
package networkapp.presentation.home.rate.ui;

// Injector for networkapp.presentation.home.rate.ui.MaxRatesFragment
public interface MaxRatesFragment_GeneratedInjector {
  void injectMaxRatesFragment();
}
