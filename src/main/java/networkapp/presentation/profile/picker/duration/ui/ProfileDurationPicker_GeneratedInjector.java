/*
 * Empty type; the component is cast to it on attach.
 */
package networkapp.presentation.profile.picker.duration.ui;

public interface ProfileDurationPicker_GeneratedInjector {
}
