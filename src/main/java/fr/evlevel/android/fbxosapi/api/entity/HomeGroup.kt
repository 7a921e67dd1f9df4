/*
 * Carries a group label and an optional icon URL between Android components by writing them into a
 * Parcel.
 */
package fr.evlevel.android.fbxosapi.api.entity

import android.os.Parcel
import android.os.Parcelable

data class HomeGroup(
    val label: String,
    val iconUrl: String?,
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<HomeGroup> = Creator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The write order must match the read order in createFromParcel: label first, then icon.
        dest.writeString(label)
        dest.writeString(iconUrl)
    }

    class Creator : Parcelable.Creator<HomeGroup> {
        /**
         * A null label read back throws, because the constructor requires a label.
         */
        override fun createFromParcel(parcel: Parcel) =
            HomeGroup(
                label = parcel.readString()!!,
                iconUrl = parcel.readString(),
            )

        override fun newArray(size: Int) = arrayOfNulls<HomeGroup>(size)
    }
}
