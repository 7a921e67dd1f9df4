package networkapp.presentation.home.details.repeater.picker.location.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed interface for repeater location types
 */
sealed interface RepeaterLocation : Parcelable {
    /**
     * Room
     * @param name the name of the location
     */
    @Parcelize
    data class Room(val name: String) : RepeaterLocation

    /**
     * Add a custom room
     */
    @Parcelize
    data object AddCustom : RepeaterLocation
}
