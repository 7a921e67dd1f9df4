/*
 * Empty interface that the onboarding fragment's component is cast to on attach.
 */
package networkapp.presentation.home.equipment.setup.repeater.onboarding.ui;

public interface SetupRepeaterOnBoardingFragment_GeneratedInjector {}
