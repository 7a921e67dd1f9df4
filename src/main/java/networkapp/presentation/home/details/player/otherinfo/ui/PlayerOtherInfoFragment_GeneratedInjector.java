/*
 * Marker type the fragment's component is cast to on attach; it has no members.
 */
package networkapp.presentation.home.details.player.otherinfo.ui;

public interface PlayerOtherInfoFragment_GeneratedInjector {
}
