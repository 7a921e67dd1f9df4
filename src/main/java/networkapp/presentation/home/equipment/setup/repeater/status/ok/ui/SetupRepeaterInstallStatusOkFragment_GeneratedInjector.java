/*
 * Declares the single call the fragment component uses to fill
 * SetupRepeaterInstallStatusOkFragment's injected fields.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ok.ui;

public interface SetupRepeaterInstallStatusOkFragment_GeneratedInjector {
  void injectSetupRepeaterInstallStatusOkFragment(SetupRepeaterInstallStatusOkFragment setupRepeaterInstallStatusOkFragment);
}
