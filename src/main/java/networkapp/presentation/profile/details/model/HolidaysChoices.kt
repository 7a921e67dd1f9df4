/*
 * Holds a list of Holidays values, a chosen set and a profile name.
 */
package networkapp.presentation.profile.details.model

internal data class HolidaysChoices(
    val values: List<ProfileDetails.Holidays>,
    val currentSelection: Set<ProfileDetails.Holidays>,
    val profileName: String
)
