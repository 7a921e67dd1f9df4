/*
 * Empty marker type; inject in the matching fragment casts its component to it.
 */
package networkapp.presentation.vpn.server.config.ui;

public interface WireGuardSettingsFragment_GeneratedInjector {
}
