/*
 * Empty interface that Hilt_DeviceEditTypeFragment casts its fragment component to when attached.
 */
package networkapp.presentation.device.edit.type.ui;

public interface DeviceEditTypeFragment_GeneratedInjector {

}
