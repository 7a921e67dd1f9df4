/*
 * A Parcelable location option identified only by its name string.
 */
package networkapp.presentation.home.details.repeater.location.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationChoice(val name: String) : Parcelable
