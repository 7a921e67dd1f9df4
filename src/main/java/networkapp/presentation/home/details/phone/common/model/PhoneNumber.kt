/*
 * Holds a raw number string and a national flag, parcelled by hand as a string followed by an int.
 */
package networkapp.presentation.home.details.phone.common.model

import android.os.Parcel
import android.os.Parcelable

data class PhoneNumber(val rawNumber: String, val isNational: Boolean) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rawNumber)
        // The flag travels as 1 or 0, and reading treats any non-zero int as true.
        dest.writeInt(if (isNational) 1 else 0)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<PhoneNumber> {
            // rawNumber is never written null, so this assertion holds for any parcel made by
            // writeToParcel.
            override fun createFromParcel(parcel: Parcel) = PhoneNumber(
                parcel.readString()!!,
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int) = arrayOfNulls<PhoneNumber?>(size)
        }
    }
}
