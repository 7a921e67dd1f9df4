/*
 * Two-value choice between holiday and non-holiday periods, made Parcelable by hand through its
 * constant name.
 */
package networkapp.presentation.profile.editpause.model

import android.os.Parcel
import android.os.Parcelable

enum class PeriodPickerChoice : Parcelable {
    NOT_HOLIDAYS,
    HOLIDAYS;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PeriodPickerChoice> = object : Parcelable.Creator<PeriodPickerChoice> {
            // Reads the name written by writeToParcel; the !! throws on a null string and valueOf
            // throws on an unknown name.
            override fun createFromParcel(`in`: Parcel) = PeriodPickerChoice.valueOf(`in`.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<PeriodPickerChoice>(size)
        }
    }
}
