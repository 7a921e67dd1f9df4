/*
 * Holds the editable fields of one guest Wi-Fi access, plus two nested enums that can travel
 * inside an Android Parcel. Each enum writes only its constant name as a string and rebuilds
 * itself with valueOf. Renaming or removing a constant therefore breaks reading any parcel written
 * with the old name.
 */
package networkapp.presentation.network.wifisharing.guestaccess.edit.model

import android.os.Parcel
import android.os.Parcelable

import java.util.concurrent.TimeUnit

data class WifiGuestAccessEdit(
    val maxLength: Int,
    val id: Long?,
    val note: String,
    val customPassword: String,
    val autoPassword: Boolean,
    val duration: Duration,
    val accessType: AccessType,
) {
    /**
     * Each constant stores its length in seconds. For example, LIMITED_1_WEEK is 7 × 86400 =
     * 604800. UNLIMITED stores 0 instead of a real length.
     */
    enum class Duration(val seconds: Long) : Parcelable {
        LIMITED_1_HOUR(seconds = TimeUnit.HOURS.toSeconds(1)),
        LIMITED_4_HOURS(seconds = TimeUnit.HOURS.toSeconds(4)),
        LIMITED_1_DAY(seconds = TimeUnit.DAYS.toSeconds(1)),
        LIMITED_1_WEEK(seconds = TimeUnit.DAYS.toSeconds(7)),
        UNLIMITED(seconds = 0L),
        ;

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Only the constant name is stored, and createFromParcel below reads it back by name.
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Duration> = object : Parcelable.Creator<Duration> {
                override fun createFromParcel(parcel: Parcel): Duration =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<Duration?> = arrayOfNulls(size)
            }
        }
    }

    enum class AccessType : Parcelable {
        FULL,
        INTERNET_ONLY,
        ;

        override fun describeContents(): Int = 0

        /**
         * Same name-only scheme as Duration, so the same renaming constraint applies.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<AccessType> = object : Parcelable.Creator<AccessType> {
                override fun createFromParcel(parcel: Parcel): AccessType =
                    valueOf(parcel.readString()!!)

                override fun newArray(size: Int): Array<AccessType?> = arrayOfNulls(size)
            }
        }
    }
}
