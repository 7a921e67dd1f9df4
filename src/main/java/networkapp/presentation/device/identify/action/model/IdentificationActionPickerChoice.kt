package networkapp.presentation.device.identify.action.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The two answers of the identification pickers: YES acts on the device (edit it once identified,
 * block it when not), NO leaves it as it is.
 */
enum class IdentificationActionPickerChoice : Parcelable {
    YES,
    NO;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IdentificationActionPickerChoice> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<IdentificationActionPickerChoice?> = arrayOfNulls(size)
        }
    }
}
