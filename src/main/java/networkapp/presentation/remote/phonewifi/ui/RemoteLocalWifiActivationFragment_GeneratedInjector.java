/*
 * Declares no members; the component is only cast to it.
 */
package networkapp.presentation.remote.phonewifi.ui;

public interface RemoteLocalWifiActivationFragment_GeneratedInjector {
}
