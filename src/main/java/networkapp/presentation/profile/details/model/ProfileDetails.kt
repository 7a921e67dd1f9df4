/*
 * Presentation model of a profile's details: its base profile, pauses, device count, selected
 * holiday zones and an optional holidays warning. Holidays is parcelled by hand through its
 * constant name.
 */
package networkapp.presentation.profile.details.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.profile.common.model.BasicProfile
import networkapp.presentation.profile.common.model.ProfilePause

data class ProfileDetails(
    val profile: BasicProfile,
    val pauses: List<ProfilePause>,
    val deviceCount: Int,
    val holidays: Set<Holidays>,
    val holidaysWarning: HolidaysWarning?
) {
    enum class HolidaysWarning {
        HOLIDAYS_ENABLED,
        HOLIDAYS_DISABLED
    }

    enum class Holidays : Parcelable {
        ZONE_A,
        ZONE_B,
        ZONE_C,
        CORSICA,
        NONE;

        override fun describeContents() = 0

        /**
         * Only the constant name is written, and createFromParcel restores it with valueOf, so
         * renaming a constant breaks reading parcels that hold the old name.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Holidays> = object : Parcelable.Creator<Holidays> {
                override fun createFromParcel(`in`: Parcel) = valueOf(`in`.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<Holidays>(size)
            }
        }
    }

    /**
     * True when any selected zone is not NONE; an empty set, or one that holds only NONE, gives
     * false.
     */
    val holidaysEnabled
        get() = holidays.any { it != Holidays.NONE }
}
