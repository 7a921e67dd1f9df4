/*
 * Declares the single call the fragment component uses to fill
 * SetupRepeaterInstallStatusKoFragment's injected fields.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ko.ui;

public interface SetupRepeaterInstallStatusKoFragment_GeneratedInjector {
  void injectSetupRepeaterInstallStatusKoFragment(SetupRepeaterInstallStatusKoFragment setupRepeaterInstallStatusKoFragment);
}
