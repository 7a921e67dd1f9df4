/*
 * Marker type the fragment component is cast to during attach.
 */
package networkapp.presentation.home.details.server.otherinfo.ui;

public interface ServerOtherInfoFragment_GeneratedInjector {
}
