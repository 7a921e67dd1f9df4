/*
 * Declares the single call the fragment component uses to fill SetupRepeaterDiscoverFragment's
 * injected fields.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.discover.ui;

public interface SetupRepeaterDiscoverFragment_GeneratedInjector {
  void injectSetupRepeaterDiscoverFragment(SetupRepeaterDiscoverFragment setupRepeaterDiscoverFragment);
}
