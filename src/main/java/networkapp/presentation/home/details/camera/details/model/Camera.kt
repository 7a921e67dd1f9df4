/*
 * Holds a camera's display data and makes it Parcelable with a hand-written layout: id, name, the
 * connection as a nested parcelable, then an int flag and, if it is 1, the four Details fields.
 * The nullable Details and downTime each sit behind an int flag, so writeToParcel and
 * createFromParcel must keep the same field order and flag values, or reads shift onto the wrong
 * bytes.
 */
package networkapp.presentation.home.details.camera.details.model

import android.os.Parcel
import android.os.Parcelable

import networkapp.presentation.home.details.common.model.NetworkConnection

data class Camera(
    val id: String,
    val name: String,
    val connection: NetworkConnection,
    val details: Details?,
) : Parcelable {

    data class Details(
        val downTime: Long?,
        val macAddress: String?,
        val ipv4: String?,
        val ipv6: String?,
    ) : Parcelable {

        /**
         * Combines macAddress, ipv4, ipv6 and downTime with factor 31, counting nulls as 0; it
         * uses the same four fields as the generated equals, so equal Details hash alike.
         */
        override fun hashCode(): Int {
            var result = macAddress?.hashCode() ?: 0
            result = result * 31 + (ipv4?.hashCode() ?: 0)
            result = result * 31 + (ipv6?.hashCode() ?: 0)
            return result * 31 + (downTime?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "Details(macAddress=$macAddress, ipv4=$ipv4, ipv6=$ipv6, downTime=$downTime)"
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the strings first, then downTime behind a 0/1 flag because a null Long cannot go
         * through writeLong; for example, downTime 120 is written as 1 and then 120.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(macAddress)
            parcel.writeString(ipv4)
            parcel.writeString(ipv6)
            if (downTime == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(downTime)
            }
        }

        companion object CREATOR : Parcelable.Creator<Details> {
            override fun createFromParcel(parcel: Parcel): Details {
                return Details(
                    macAddress = parcel.readString(),
                    ipv4 = parcel.readString(),
                    ipv6 = parcel.readString(),
                    downTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                )
            }

            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeParcelable(connection, flags)
        details.let { details ->
            if (details == null) {
                // presence flag: 0 when there are no details, 1 when they follow
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // Details is written inline with no class name, so the reader calls
                // Details.createFromParcel directly after it sees flag 1.
                details.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<Camera> {
        override fun createFromParcel(parcel: Parcel): Camera {
            return Camera(
                id = parcel.readString()!!,
                name = parcel.readString()!!,
                connection = parcel.readParcelable(Camera::class.java.classLoader)!!,
                details = if (parcel.readInt() == 0) null else Details.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Camera?> {
            return arrayOfNulls(size)
        }
    }
}
