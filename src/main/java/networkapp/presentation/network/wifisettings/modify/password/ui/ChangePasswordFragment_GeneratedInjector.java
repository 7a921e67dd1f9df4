/*
 * Empty type that the Hilt component must implement for the attach cast.
 */
package networkapp.presentation.network.wifisettings.modify.password.ui;

public interface ChangePasswordFragment_GeneratedInjector {}
