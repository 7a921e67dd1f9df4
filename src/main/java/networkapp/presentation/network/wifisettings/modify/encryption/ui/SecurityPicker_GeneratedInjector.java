/*
 * Empty type that the picker's Hilt component is cast to during attach.
 */
package networkapp.presentation.network.wifisettings.modify.encryption.ui;

public interface SecurityPicker_GeneratedInjector {}
