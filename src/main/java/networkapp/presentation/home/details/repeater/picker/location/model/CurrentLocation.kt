package networkapp.presentation.home.details.repeater.picker.location.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Current used Room
 * @param name the name of the location
 */
@Parcelize
class CurrentLocation(val name: String) : Parcelable
