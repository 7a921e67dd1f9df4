/*
 * Pairs a BoxType with the string and drawable resource ids and a discovered flag used to show it.
 * writeToParcel flattens these in the same order the parcel constructor reads them back.
 */
package common.presentation.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BoxTypeUi(
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    val discovered: Boolean,
    val type: BoxType
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BoxTypeUi> {
        override fun createFromParcel(parcel: Parcel): BoxTypeUi {
            return BoxTypeUi(parcel)
        }

        override fun newArray(size: Int): Array<BoxTypeUi?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The type read here may be any BoxType, unsupported ones included, and a null in the parcel
     * throws.
     */
    constructor(parcel: Parcel) : this(
        name = parcel.readInt(),
        icon = parcel.readInt(),
        discovered = parcel.readInt() != 0,
        type = parcel.readParcelable(BoxTypeUi::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(name)
        parcel.writeInt(icon)
        // Stored as 1 or 0, and read back with != 0, so any nonzero int becomes true.
        parcel.writeInt(if (discovered) 1 else 0)
        parcel.writeParcelable(type, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
