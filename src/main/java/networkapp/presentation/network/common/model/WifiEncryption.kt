/*
 * Pairs an encryption type with a robustness status, giving the pair value equality and parceling.
 * equals and hashCode both use exactly these two fields. writeToParcel stores both as enum names,
 * type first, and CREATOR reads them back in that order.
 */
package networkapp.presentation.network.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A Wi-Fi encryption type.
 */
class WifiEncryption(
        val type: Type,
        val robustness: Status
) : Parcelable {
    // Abstraction of encryption type
    enum class Type {
        WEP, WPA_AES_TKIP, WPA_TKIP, WPA_AES, WPA12_AES_TKIP, WPA2_AES_TKIP, WPA2_TKIP, WPA2_AES, WPA23_MRSNO, WPA23_AES, WPA3_AES,
        UNKNOWN
    }

    // Abstraction of encryption robustness
    enum class Status {
        EXPERIMENTAL,
        SAFE,
        UNSAFE,
        HIDDEN
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Two instances are equal only when both type and robustness match. The identity check is a
     * shortcut for comparing an object with itself.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WifiEncryption) {
            return false
        }

        val wifiEncryption = other
        if (type != wifiEncryption.type) {
            return false
        }
        return robustness == wifiEncryption.robustness
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // Combines the two hashes with the usual 31 multiplier, so equal pairs always get equal
        // hashes, as the equals contract requires.
        result = 31 * result + robustness.hashCode()
        return result
    }

    override fun toString(): String {
        return "WifiEncryption(type=$type, robustness=$robustness)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order matters here: type is written first, and CREATOR reads type first.
        out.writeString(type.name)
        out.writeString(robustness.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WifiEncryption> = object : Parcelable.Creator<WifiEncryption> {
            override fun createFromParcel(parcel: Parcel): WifiEncryption {
                // Each valueOf throws on a name that matches no constant, and each !! throws on a
                // null string.
                return WifiEncryption(Type.valueOf(parcel.readString()!!), Status.valueOf(parcel.readString()!!))
            }

            override fun newArray(size: Int): Array<WifiEncryption?> {
                return arrayOfNulls(size)
            }
        }
    }
}
