/*
 * Empty interface the duration picker's component is cast to on attach.
 */
package networkapp.presentation.network.wifisharing.guestaccess.picker.duration.ui;

public interface DurationPicker_GeneratedInjector {
}
