/*
 * Carries a box's name, id, supported type and optional API version. It writes itself to an
 * Android Parcel by hand, and the parcel constructor must read the fields in exactly the order
 * writeToParcel writes them.
 */
package common.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

data class Box(
    val name: String,
    val id: String,
    val type: BoxType.Supported,
    val apiVersion: String?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<Box> {
        override fun createFromParcel(parcel: Parcel): Box {
            return Box(parcel)
        }

        override fun newArray(size: Int): Array<Box?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * A null name, id or type in the parcel throws at the !! checks, while apiVersion may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readString()!!,
        id = parcel.readString()!!,
        type = parcel.readParcelable(Box::class.java.classLoader)!!,
        apiVersion = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(id)
        parcel.writeParcelable(type, flags)
        parcel.writeString(apiVersion)
    }

    override fun describeContents(): Int {
        return 0
    }
}
