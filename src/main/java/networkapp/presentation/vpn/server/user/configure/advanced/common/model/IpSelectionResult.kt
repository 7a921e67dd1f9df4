/*
 * Parcelable result that carries only a selected index, with no IP list attached.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.common.model

import android.os.Parcel
import android.os.Parcelable

data class IpSelectionResult(val selectedIndex: Int) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The single int written here is read back by readInt in createFromParcel, so any field
        // added later must be written and read in matching order.
        dest.writeInt(selectedIndex)
    }

    companion object CREATOR : Parcelable.Creator<IpSelectionResult> {
        override fun createFromParcel(parcel: Parcel): IpSelectionResult {
            return IpSelectionResult(parcel.readInt())
        }

        override fun newArray(size: Int): Array<IpSelectionResult?> {
            return arrayOfNulls(size)
        }
    }
}
