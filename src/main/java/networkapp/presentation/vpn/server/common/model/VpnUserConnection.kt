/*
 * Carries one VPN user connection's id, up and down rates, start date, local IP and source through
 * a Parcel. The Parcel constructor reads fields in exactly the order writeToParcel writes them, so
 * adding or reordering a field means changing both together.
 */
package networkapp.presentation.vpn.server.common.model

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class VpnUserConnection(
    val connectionId: String,
    val upRate: Long,
    val downRate: Long,
    val connectionDate: Date,
    val localIp: String,
    val sourceConnection: String
) : Parcelable {

    /**
     * The untyped readSerializable overload is deprecated on newer Android; a null or non-Date
     * value makes the cast throw.
     */
    @Suppress("DEPRECATION")
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readSerializable() as Date,
        requireNotNull(parcel.readString()),
        requireNotNull(parcel.readString())
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(connectionId)
        dest.writeLong(upRate)
        dest.writeLong(downRate)
        dest.writeSerializable(connectionDate)
        dest.writeString(localIp)
        dest.writeString(sourceConnection)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static creator field when rebuilding the object from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VpnUserConnection> {
        override fun createFromParcel(parcel: Parcel): VpnUserConnection {
            return VpnUserConnection(parcel)
        }

        override fun newArray(size: Int): Array<VpnUserConnection?> {
            return arrayOfNulls(size)
        }
    }
}
