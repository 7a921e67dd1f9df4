/*
 * Carries a remote's ip and port through a Parcel by hand.
 */
package networkapp.presentation.remote.discovery.model

import android.os.Parcel
import android.os.Parcelable

data class RemoteConnectivityInfo(val ip: String, val port: Int) : Parcelable {
    /**
     * Reads the fields in the order writeToParcel writes them, string then int. The !! throws if
     * the string is null, which a non-null ip written by writeToParcel rules out.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ip)
        parcel.writeInt(port)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RemoteConnectivityInfo> {
        override fun createFromParcel(parcel: Parcel): RemoteConnectivityInfo {
            return RemoteConnectivityInfo(parcel)
        }

        override fun newArray(size: Int): Array<RemoteConnectivityInfo?> {
            return arrayOfNulls(size)
        }
    }
}
