/*
 * Declares the single call the fragment component uses to fill SetupRepeaterStrengthFragment's
 * injected fields.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.ui;

public interface SetupRepeaterStrengthFragment_GeneratedInjector {
  void injectSetupRepeaterStrengthFragment(SetupRepeaterStrengthFragment setupRepeaterStrengthFragment);
}
