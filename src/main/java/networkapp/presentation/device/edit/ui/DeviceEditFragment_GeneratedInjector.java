/*
 * Declares no members; Hilt_DeviceEditFragment casts its generated component to this type when
 * attaching.
 */
package networkapp.presentation.device.edit.ui;

public interface DeviceEditFragment_GeneratedInjector {
}
