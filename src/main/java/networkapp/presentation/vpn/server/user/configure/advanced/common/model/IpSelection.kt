/*
 * Parcelable holder for a list of IP strings plus the index of the selected one. It is written and
 * read field by field in a fixed order.
 */
package networkapp.presentation.vpn.server.user.configure.advanced.common.model

import android.os.Parcel
import android.os.Parcelable

data class IpSelection(val selectedIndex: Int, val ipList: List<String>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel reads in this same order, int first and then the string list, so the
        // two methods must change together.
        dest.writeInt(selectedIndex)
        dest.writeStringList(ipList)
    }

    companion object CREATOR : Parcelable.Creator<IpSelection> {
        override fun createFromParcel(parcel: Parcel): IpSelection {
            return IpSelection(
                parcel.readInt(),
                parcel.createStringArrayList()!!,
            )
        }

        override fun newArray(size: Int): Array<IpSelection?> {
            return arrayOfNulls(size)
        }
    }
}
