/*
 * Holds what a box row shows: an icon resource, an id, a display name and whether the box is
 * local. It has hand-written Parcel, hash and string forms.
 */
package common.presentation.common.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class BoxUi(@DrawableRes val iconRes: Int, val id: String, val name: String, val isLocal: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<BoxUi> {
        override fun createFromParcel(parcel: Parcel): BoxUi {
            return BoxUi(parcel)
        }

        override fun newArray(size: Int): Array<BoxUi?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Kotlin evaluates named arguments in the order written, so the reads run id, name, iconRes,
     * isLocal. That matches writeToParcel rather than the primary constructor's order.
     */
    constructor(parcel: Parcel) : this(
        id = parcel.readString()!!,
        name = parcel.readString()!!,
        iconRes = parcel.readInt(),
        isLocal = parcel.readInt() != 0
    )

    // Fields are listed in id, name, iconRes, isLocal order, unlike the constructor
    override fun hashCode(): Int {
        // Folds the same four fields that the generated equals compares with a 31 multiplier, so
        // equal rows always hash alike.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + iconRes.hashCode()
        result = 31 * result + isLocal.hashCode()
        return result
    }

    override fun toString(): String {
        return "BoxUi(id=$id, name=$name, iconRes=$iconRes, isLocal=$isLocal)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(iconRes)
        parcel.writeInt(if (isLocal) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
