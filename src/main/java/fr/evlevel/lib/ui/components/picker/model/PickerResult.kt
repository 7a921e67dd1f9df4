/*
 * Parcelable outcome of a picker: cancelled, a single chosen value, or a list of chosen values,
 * which callers can branch on exhaustively.
 */
package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface PickerResult<R : Parcelable> : Parcelable {

    @Parcelize
    class Cancelled<R : Parcelable> : PickerResult<R>

    @Parcelize
    data class Single<R : Parcelable>(val value: R) : PickerResult<R>

    @Parcelize
    data class Multiple<R : Parcelable>(val values: List<R>) : PickerResult<R>

}
