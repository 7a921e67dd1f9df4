/*
 * Wraps a single Long in a Parcelable so it can be written to a Parcel and rebuilt from it.
 */
package common.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

class LongWrapper(
    val value: Long,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LongWrapper> {
            override fun createFromParcel(parcel: Parcel): LongWrapper {
                // Reads back the one long written by writeToParcel; reads must stay in the same
                // order as the writes.
                return LongWrapper(parcel.readLong())
            }

            override fun newArray(size: Int) = arrayOfNulls<LongWrapper?>(size)
        }
    }
}
