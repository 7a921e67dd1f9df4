/*
 * Marker type the detail fragment's component is cast to on attach; it has no members.
 */
package networkapp.presentation.home.details.repeater.details.ui;

public interface RepeaterDetailFragment_GeneratedInjector {
}
