/*
 * Marker type the fragment component is cast to; it declares no members.
 */
package networkapp.presentation.remote.control.ui;

public interface RemoteControlFragment_GeneratedInjector {
}
