/*
 * Empty type; the component is cast to it on attach.
 */
package networkapp.presentation.profile.picker.period.ui;

public interface ProfilePausePeriodPicker_GeneratedInjector {
}
