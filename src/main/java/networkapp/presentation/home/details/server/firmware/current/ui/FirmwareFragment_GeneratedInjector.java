/*
 * Empty marker interface that the Hilt fragment component is cast to before firmware fragment
 * injection.
 */
package networkapp.presentation.home.details.server.firmware.current.ui;

public interface FirmwareFragment_GeneratedInjector {
}
