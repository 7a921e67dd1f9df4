/*
 * Describes one Wi-Fi network entry: SSID, password, access-point id, BSSID, encryption, band and
 * three optional scan or band values. It defines its own hash and writes itself to a Parcel, with
 * a presence flag ahead of each nullable field.
 */
package networkapp.presentation.network.common.model

import android.os.Parcel
import android.os.Parcelable

data class WifiInfo(
    val ssid: String,
    val password: String,
    val apId: Int,
    val bssId: String,
    val encryption: WifiEncryption,
    val band: WifiBand,
    val scanEndTime: Long?,
    val absoluteBandIndex: Int?,
    val distinctBandIndex: Int?,
) : Parcelable {
    override fun describeContents(): Int = 0

    // Only ssid, password and encryption take part in the hash
    override fun hashCode(): Int {
        // The data-class equals still compares all nine fields. Entries differing only in apId,
        // bssId or band are therefore unequal but share a hash, which keeps the equals/hashCode
        // contract.
        val hash = password.hashCode() + ssid.hashCode()
        // This is a plain Int sum of three hashes, and overflow wraps silently.
        return encryption.hashCode() + hash
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ssid)
        parcel.writeString(password)
        parcel.writeInt(apId)
        parcel.writeString(bssId)
        // Encryption and band write themselves without a type header and are read back by their
        // own CREATORs at this same position.
        encryption.writeToParcel(parcel, flags)
        band.writeToParcel(parcel, flags)
        // Each nullable field writes an int flag first. For example, a null scanEndTime writes a
        // single int 0, while 1234L writes int 1 followed by the long 1234.
        scanEndTime.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeLong(it)
            }
        }
        absoluteBandIndex.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        distinctBandIndex.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiInfo> = object : Parcelable.Creator<WifiInfo> {
            override fun createFromParcel(parcel: Parcel): WifiInfo {
                // Kotlin evaluates arguments in the order they are written, so the reads happen in
                // the write order. Moving an argument would misalign every read after it.
                return WifiInfo(
                    ssid = parcel.readString()!!,
                    password = parcel.readString()!!,
                    apId = parcel.readInt(),
                    bssId = parcel.readString()!!,
                    encryption = WifiEncryption.CREATOR.createFromParcel(parcel),
                    band = WifiBand.CREATOR.createFromParcel(parcel),
                    scanEndTime = if (parcel.readInt() == 0) null else parcel.readLong(),
                    absoluteBandIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                    distinctBandIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<WifiInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
