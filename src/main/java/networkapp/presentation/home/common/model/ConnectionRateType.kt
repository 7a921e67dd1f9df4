/*
 * Distinguishes upload from download rates and makes the choice Parcelable by writing the
 * constant's name, which CREATOR turns back into a constant with valueOf.
 */
package networkapp.presentation.home.common.model

import android.os.Parcel
import android.os.Parcelable

enum class ConnectionRateType : Parcelable {

    UPLOAD, DOWNLOAD;

    override fun describeContents(): Int =
            0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ConnectionRateType> {

            override fun createFromParcel(parcel: Parcel): ConnectionRateType {
                // Reads the name that writeToParcel wrote. A null or unmatched string throws
                // instead of falling back to a default.
                return ConnectionRateType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ConnectionRateType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
