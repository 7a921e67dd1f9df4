/*
 * Holds three capability flags and makes them Parcelable by hand, with each Boolean stored as an
 * int.
 */
package networkapp.presentation.home.details.phone.logs.model

import android.os.Parcel
import android.os.Parcelable

data class PhoneFeatures(
    val canCall: Boolean,
    val canReadContact: Boolean,
    val canChangeOutput: Boolean,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes 1 or 0 in a fixed order: canCall, then canReadContact, then canChangeOutput.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (canCall) 1 else 0)
        parcel.writeInt(if (canReadContact) 1 else 0)
        parcel.writeInt(if (canChangeOutput) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<PhoneFeatures> {
        /**
         * Reads in the same order writeToParcel writes, because changing either order would put
         * flags in the wrong fields. Any nonzero int is read as true.
         */
        override fun createFromParcel(parcel: Parcel): PhoneFeatures {
            return PhoneFeatures(
                canCall = parcel.readInt() != 0,
                canReadContact = parcel.readInt() != 0,
                canChangeOutput = parcel.readInt() != 0
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<PhoneFeatures?> {
            return arrayOfNulls(size)
        }
    }
}
