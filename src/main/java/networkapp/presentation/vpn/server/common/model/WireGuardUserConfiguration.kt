/*
 * Holds one WireGuard user's name, IP index and list, keep-alive, shared-key flag and isNew flag
 * in Parcelable form. Both booleans travel as ints, and the Parcel constructor mirrors
 * writeToParcel field for field, so the two must change together.
 */
package networkapp.presentation.vpn.server.common.model

import android.os.Parcel
import android.os.Parcelable

data class WireGuardUserConfiguration(
    val name: String,
    val currentIpIndex: Int,
    val availableIps: List<String>,
    val keepAliveDuration: Int,
    val enableSharedKey: Boolean,
    val isNew: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()),
        parcel.readInt(),
        requireNotNull(parcel.createStringArrayList()),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeInt(currentIpIndex)
        dest.writeStringList(availableIps)
        dest.writeInt(keepAliveDuration)
        dest.writeInt(if (enableSharedKey) 1 else 0)
        dest.writeInt(if (isNew) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WireGuardUserConfiguration> {
        override fun createFromParcel(parcel: Parcel): WireGuardUserConfiguration {
            return WireGuardUserConfiguration(parcel)
        }

        override fun newArray(size: Int): Array<WireGuardUserConfiguration?> {
            return arrayOfNulls(size)
        }
    }
}
