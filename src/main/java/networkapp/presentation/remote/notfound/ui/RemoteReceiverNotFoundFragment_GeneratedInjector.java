/*
 * Marker interface with no members, checked against the component's type.
 */
package networkapp.presentation.remote.notfound.ui;

public interface RemoteReceiverNotFoundFragment_GeneratedInjector {
}
