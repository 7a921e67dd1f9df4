/*
 * Lists the three MAC filtering modes and makes each one parcelable. writeToParcel writes the
 * constant name as a string, and CREATOR turns that name back into the constant with valueOf.
 */
package networkapp.presentation.network.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 *  The type of a MAC address filter.
 */
enum class MacFilterType : Parcelable {
    WHITELIST, BLACKLIST, DISABLED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The name string is the only thing written, and createFromParcel relies on it to find the
        // constant again.
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MacFilterType> = object : Parcelable.Creator<MacFilterType> {
            override fun createFromParcel(parcel: Parcel): MacFilterType {
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // the !! throws when the parcel holds a null string.
                return MacFilterType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MacFilterType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
