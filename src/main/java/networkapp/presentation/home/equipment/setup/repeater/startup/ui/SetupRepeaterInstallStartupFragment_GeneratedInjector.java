/*
 * Component contract that injects members into a SetupRepeaterInstallStartupFragment on attach.
 */
package networkapp.presentation.home.equipment.setup.repeater.startup.ui;

public interface SetupRepeaterInstallStartupFragment_GeneratedInjector
{
    void injectSetupRepeaterInstallStartupFragment(final SetupRepeaterInstallStartupFragment fragment);
}
