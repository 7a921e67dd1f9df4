/*
 * Empty interface that the configuration type picker's component object is cast to on first
 * attach.
 */
package networkapp.presentation.network.wifisettings.modify.type.ui;

public interface ConfigurationTypePicker_GeneratedInjector {
}
