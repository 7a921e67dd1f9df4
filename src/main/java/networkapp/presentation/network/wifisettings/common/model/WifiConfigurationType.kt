/*
 * Two-value enum that can go in a Parcel by writing its constant name as a string and reading it
 * back through valueOf.
 */
package networkapp.presentation.network.wifisettings.common.model

import android.os.Parcel
import android.os.Parcelable

enum class WifiConfigurationType: Parcelable {
    SEPARATED, UNIFIED;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is written, so renaming a constant stops parcels written with the old name
        // from being read back.
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<WifiConfigurationType> {
        override fun createFromParcel(parcel: Parcel): WifiConfigurationType {
            // valueOf throws on a name matching no constant, and the !! throws on a null string.
            return WifiConfigurationType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<WifiConfigurationType?> {
            return arrayOfNulls(size)
        }

    }
    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
