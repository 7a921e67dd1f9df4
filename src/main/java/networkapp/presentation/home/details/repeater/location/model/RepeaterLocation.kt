/*
 * Defines the parcelable values a repeater location picker choice can carry: a named room, or a
 * marker asking for a custom entry.
 */
package networkapp.presentation.home.details.repeater.location.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface RepeaterLocation : Parcelable {

    @Parcelize
    data class Room(
        val name: String
    ) : RepeaterLocation

    @Parcelize
    data object AddCustom : RepeaterLocation
}
