/*
 * Empty interface; this fragment's component is cast to it on attach.
 */
package networkapp.presentation.home.equipment.setup.phone.ui;

public interface SetupPhoneFragment_GeneratedInjector {}
