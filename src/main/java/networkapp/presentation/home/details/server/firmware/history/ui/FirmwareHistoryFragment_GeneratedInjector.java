/*
 * Marker interface for the history fragment's Hilt component; it declares no members.
 */
package networkapp.presentation.home.details.server.firmware.history.ui;

public interface FirmwareHistoryFragment_GeneratedInjector {
}
