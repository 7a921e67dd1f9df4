/*
 * Destinations the profile details screen can navigate to, each carrying only what its target
 * needs.
 */
package networkapp.presentation.profile.details.model

import networkapp.presentation.profile.picker.holydays.model.HolidaysChoices

sealed class ProfileDetailsRoute {

    data class PickHolidays(val choices: HolidaysChoices) : ProfileDetailsRoute()

    data object EditProfile : ProfileDetailsRoute()

    data object EditDevices : ProfileDetailsRoute()

    /**
     * Both pause routes carry whether holidays are enabled, and editing also needs the pause id.
     */
    data class EditPause(
        val pauseId: Long,
        val holidaysEnabled: Boolean
    ) : ProfileDetailsRoute()

    data class NewPause(
        val holidaysEnabled: Boolean
    ) : ProfileDetailsRoute()

    data object Devices : ProfileDetailsRoute()
}
