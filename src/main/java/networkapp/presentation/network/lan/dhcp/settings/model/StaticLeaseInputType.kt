/*
 * Parcelable choice between SELECT_DEVICE and ENTER_MAC. It is written to a parcel as the
 * constant's name and rebuilt by looking that name up.
 */
package networkapp.presentation.network.lan.dhcp.settings.model

import android.os.Parcel
import android.os.Parcelable

enum class StaticLeaseInputType : Parcelable {
    SELECT_DEVICE, ENTER_MAC;

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StaticLeaseInputType> =
            object : Parcelable.Creator<StaticLeaseInputType> {
                // valueOf throws if the stored name matches no constant, so renaming a constant
                // breaks parcels that hold the old name.
                override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<StaticLeaseInputType>(size)
            }
    }
}
