/*
 * Marker type that the component is cast to during attach.
 */
package networkapp.presentation.home.details.player.details.ui;

public interface PlayerDetailFragment_GeneratedInjector {
}
