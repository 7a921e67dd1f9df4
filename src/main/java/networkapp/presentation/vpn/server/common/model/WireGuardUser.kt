/*
 * Wraps a WireGuard user name so it can travel in a Parcel, written and read back as a single
 * string.
 */
package networkapp.presentation.vpn.server.common.model

import android.os.Parcel
import android.os.Parcelable

data class WireGuardUser(
    val name: String
) : Parcelable {

    /**
     * A null string in the parcel fails requireNotNull with IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WireGuardUser> {
        override fun createFromParcel(parcel: Parcel): WireGuardUser {
            return WireGuardUser(parcel)
        }

        override fun newArray(size: Int): Array<WireGuardUser?> {
            return arrayOfNulls(size)
        }
    }
}
