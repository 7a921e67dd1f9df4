/*
 * Empty type that the picker's component must implement when attach casts it.
 */
package networkapp.presentation.network.wifisettings.modify.picker.network.ui;

public interface NetworkPicker_GeneratedInjector {}
