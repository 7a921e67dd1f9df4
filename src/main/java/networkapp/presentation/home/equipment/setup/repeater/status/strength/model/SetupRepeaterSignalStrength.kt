/*
 * Enum of repeater signal strength levels, made Parcelable by hand. Each constant is written as
 * its name and read back with valueOf, so renaming a constant breaks restoring parcels that were
 * written under the old name.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.strength.model

import android.os.Parcel
import android.os.Parcelable

enum class SetupRepeaterSignalStrength : Parcelable {
    GOOD,
    OK,
    BAD,
    ETHERNET_BAD;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SetupRepeaterSignalStrength> {
        override fun createFromParcel(parcel: Parcel): SetupRepeaterSignalStrength {
            // A null string throws at the !! operator, and a name that is not a constant makes
            // valueOf throw IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<SetupRepeaterSignalStrength?> {
            return arrayOfNulls(size)
        }
    }
}
