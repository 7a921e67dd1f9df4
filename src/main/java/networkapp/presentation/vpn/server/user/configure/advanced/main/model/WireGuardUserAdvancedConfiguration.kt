/*
 * Holds a user's WireGuard advanced settings and flattens them into an Android Parcel. The write
 * and read sides must match field for field in the same order. Booleans travel as 0/1 ints, and
 * the nullable flag is preceded by a presence int.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.main.model

import android.os.Parcel
import android.os.Parcelable

data class WireGuardUserAdvancedConfiguration(

    val currentIpIndex: Int,
    val availableIps: List<String>,
    val keepAlive: Int,
    val sharedKey: Boolean,
    val initialSharedKey: Boolean?

) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeInt(currentIpIndex)
        dest.writeStringList(availableIps)
        dest.writeInt(keepAlive)
        dest.writeInt(if (sharedKey) 1 else 0)

        // Nullable flag: a presence marker, followed by the value when present
        initialSharedKey?.let {

            dest.writeInt(1)
            dest.writeInt(if (it) 1 else 0)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<WireGuardUserAdvancedConfiguration> {

        override fun createFromParcel(parcel: Parcel) = WireGuardUserAdvancedConfiguration(
            currentIpIndex = parcel.readInt(),
            availableIps = parcel.createStringArrayList()!!,
            keepAlive = parcel.readInt(),
            sharedKey = parcel.readInt() != 0,
            initialSharedKey = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int) = arrayOfNulls<WireGuardUserAdvancedConfiguration?>(size)
    }
}
