/*
 * Empty interface used only to check the component's type.
 */
package networkapp.presentation.remote.discovery.ui;

public interface RemoteDiscoveryFragment_GeneratedInjector {
}
