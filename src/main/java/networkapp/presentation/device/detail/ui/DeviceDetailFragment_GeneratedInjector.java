/*
 * Empty interface that Hilt_DeviceDetailFragment casts its fragment component to when attached.
 */
package networkapp.presentation.device.detail.ui;

public interface DeviceDetailFragment_GeneratedInjector {

}
