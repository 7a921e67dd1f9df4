/*
 * Holds the editable state of a static lease: an optional id, the ip, mac and description entries,
 * flags for MAC editability and newness, an optional device name, and optional validation errors.
 * Entries is parcelled inside the outer parcel, between id and isMacEditable. Errors has no parcel
 * code, and every instance rebuilt from a parcel comes back with errors set to null.
 */
package networkapp.presentation.network.lan.dhcp.staticlease.model

import android.os.Parcel
import android.os.Parcelable

data class StaticLeaseEdit(
    val id: String?,
    val entries: Entries,
    val isMacEditable: Boolean,
    val deviceName: String?,
    val isNew: Boolean,
    val errors: Errors?
) : Parcelable {

    /**
     * Builds an instance with errors set to null; the parcel CREATOR uses it because no error data
     * exists to read.
     */
    constructor(id: String?, entries: Entries, isMacEditable: Boolean, deviceName: String?, isNew: Boolean) :
            this(id, entries, isMacEditable, deviceName, isNew, null)

    override fun describeContents(): Int = 0

    // Validation errors are not written to the parcel.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Write order is id, entries, isMacEditable, deviceName, isNew; createFromParcel must read
        // in exactly this order. Booleans are stored as 1 or 0.
        dest.writeString(id)
        entries.writeToParcel(dest, flags)
        dest.writeInt(if (isMacEditable) 1 else 0)
        dest.writeString(deviceName)
        dest.writeInt(if (isNew) 1 else 0)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StaticLeaseEdit> =
            object : Parcelable.Creator<StaticLeaseEdit> {
                // Reads the fields in write order; any nonzero int counts as true.
                override fun createFromParcel(source: Parcel) = StaticLeaseEdit(
                    source.readString(),
                    Entries.CREATOR.createFromParcel(source),
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<StaticLeaseEdit>(size)
            }
    }

    data class Entries(
        val ip: String,
        val mac: String,
        val description: String
    ) : Parcelable {

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(ip)
            dest.writeString(mac)
            dest.writeString(description)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Entries> =
                object : Parcelable.Creator<Entries> {
                    // All three strings are null-asserted, so a parcel holding null for ip, mac or
                    // description throws here.
                    override fun createFromParcel(source: Parcel) =
                        Entries(source.readString()!!, source.readString()!!, source.readString()!!)

                    override fun newArray(size: Int) = arrayOfNulls<Entries>(size)
                }
        }
    }


    data class Errors(
        val ipError: IpError?,
        val macError: MacError?
    ) {
        enum class IpError {
            INVALID_SYNTAX,
            OUT_OF_NETWORK
        }

        enum class MacError {
            INVALID_SYNTAX
        }
    }
}
