/*
 * Two-value DHCP state that can travel in a Parcel; it is written as its constant name and read
 * back by that name.
 */
package networkapp.presentation.network.lan.dhcp.common.model

import android.os.Parcel
import android.os.Parcelable

enum class DhcpState : Parcelable {
    ENABLED,
    DISABLED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DhcpState> {
        override fun createFromParcel(parcel: Parcel): DhcpState {
            // Throws if the read string is null or is not one of the constant names.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DhcpState?> {
            return arrayOfNulls(size)
        }
    }
}
