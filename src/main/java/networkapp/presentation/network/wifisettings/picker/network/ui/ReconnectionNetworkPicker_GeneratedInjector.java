package networkapp.presentation.network.wifisettings.picker.network.ui;

/**
 * Empty interface that the reconnection network picker's component object is cast to on first
 * attach.
 */
public interface ReconnectionNetworkPicker_GeneratedInjector {
}
