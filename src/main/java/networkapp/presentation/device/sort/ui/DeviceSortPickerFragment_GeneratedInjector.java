/*
 * Empty interface that Hilt_DeviceSortPickerFragment casts its component to on attach.
 */
package networkapp.presentation.device.sort.ui;

public interface DeviceSortPickerFragment_GeneratedInjector {
}
