/*
 * Parcelable singleton with no state; unparcelling returns the same object rather than creating a
 * new instance.
 */
package fr.evlevel.lib.ui.components.picker.model

import android.os.Parcel
import android.os.Parcelable

object EmptyArgument : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    @JvmField
    val CREATOR: Parcelable.Creator<EmptyArgument> = object : Parcelable.Creator<EmptyArgument> {
        override fun createFromParcel(parcel: Parcel): EmptyArgument {
            // This consumes the one int that writeToParcel wrote, so the parcel's read position
            // stays aligned with any fields that follow.
            parcel.readInt()
            return EmptyArgument
        }

        override fun newArray(size: Int): Array<EmptyArgument?> {
            return arrayOfNulls(size)
        }
    }
}
