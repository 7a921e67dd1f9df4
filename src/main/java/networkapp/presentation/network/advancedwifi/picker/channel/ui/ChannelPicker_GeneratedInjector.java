/*
 * Empty interface that the component obtained by Hilt_ChannelPicker is cast to.
 */
package networkapp.presentation.network.advancedwifi.picker.channel.ui;

public interface ChannelPicker_GeneratedInjector {
}
