/*
 * Empty interface that Hilt_DeviceEditFragment casts its fragment component to when attached.
 */
package networkapp.presentation.device.edit.name.ui;

public interface DeviceEditFragment_GeneratedInjector {

}
