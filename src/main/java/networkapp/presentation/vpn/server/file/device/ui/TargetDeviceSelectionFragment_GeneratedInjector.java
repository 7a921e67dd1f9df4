/*
 * Empty marker type; inject in the matching fragment casts its component to it.
 */
package networkapp.presentation.vpn.server.file.device.ui;

public interface TargetDeviceSelectionFragment_GeneratedInjector {
}
