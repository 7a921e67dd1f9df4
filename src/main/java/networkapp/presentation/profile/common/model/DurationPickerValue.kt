/*
 * Pairs a profile id with a duration and moves them through a Parcel by hand. writeToParcel puts
 * the duration first and the id second. CREATOR reads them back in that same order, then passes
 * them to the constructor, which takes the id first.
 */
package networkapp.presentation.profile.common.model

import android.os.Parcel
import android.os.Parcelable

data class DurationPickerValue(
    val profileId: Long,
    val duration: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(duration)
        writeLong(profileId)
    }

    override fun describeContents(): Int = 0

    /**
     * Mixes both fields, so equal values give equal hashes. For duration 2 and profileId 5 the
     * result is 2 * 31 + 5 = 67.
     */
    override fun hashCode(): Int = duration.hashCode() * 31 + profileId.hashCode()

    override fun toString(): String = "DurationPickerValue(duration=$duration, profileId=$profileId)"

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which Android's Parcelable machinery looks up
         * when it rebuilds the object.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<DurationPickerValue> {
            override fun createFromParcel(parcel: Parcel): DurationPickerValue {
                // The duration is written before the profile id
                val duration = parcel.readInt()
                return DurationPickerValue(parcel.readLong(), duration)
            }

            override fun newArray(size: Int) = arrayOfNulls<DurationPickerValue?>(size)
        }
    }
}
