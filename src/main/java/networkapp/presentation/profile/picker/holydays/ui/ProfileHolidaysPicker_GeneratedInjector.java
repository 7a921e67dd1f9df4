/*
 * Empty type; the component is cast to it on attach.
 */
package networkapp.presentation.profile.picker.holydays.ui;

public interface ProfileHolidaysPicker_GeneratedInjector {
}
