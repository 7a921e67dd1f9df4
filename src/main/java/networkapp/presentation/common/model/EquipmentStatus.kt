/*
 * Parcelable status of a piece of equipment, with nine constants from DISCONNECTED to UNKNOWN,
 * each written to the parcel as its name.
 */
package networkapp.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

enum class EquipmentStatus : Parcelable {
    DISCONNECTED,
    INTERNET_DOWN,
    REBOOTING,
    UPDATING,
    CONNECTION_WEAK,
    CONNECTED_SILENTLY,
    CONNECTED,
    PAUSED,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<EquipmentStatus> {
        override fun createFromParcel(parcel: Parcel): EquipmentStatus {
            // valueOf throws on a name not in this enum, and the !! throws if the parcel holds
            // null in this slot.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<EquipmentStatus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EquipmentStatus> = Creator()
    }
}
