/*
 * Marker type this fragment's component is cast to on attach; it has no members.
 */
package networkapp.presentation.home.details.repeater.otherinfo.ui;

public interface RepeaterOtherInfoFragment_GeneratedInjector {
}
