/*
 * Describes a pause with per-day flags, an optional holidays flag, start and end times and a
 * supported flag, and flattens it into a Parcel by hand. A Parcel carries no field names, so
 * writeToParcel and CREATOR must keep the exact same field order. Nested Time values write and
 * read hours, then minutes.
 */
package networkapp.presentation.profile.common.model

import android.os.Parcel
import android.os.Parcelable

data class ProfilePause(
    val id: Long,
    val name: String,
    val isEnabled: Boolean,
    val days: List<Boolean>,
    val holidays: Boolean?,
    val startTime: Time,
    val endTime: Time,
    val isSupported: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeLong(id)
        writeString(name)
        writeInt(isEnabled.to())
        // The size goes first so that the reader knows how many day entries follow. An empty list
        // writes just 0.
        writeInt(days.size)
        days.forEach { day -> writeInt(day.to()) }
        // The nullable Boolean is stored as a presence flag followed by the value. Null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        if (holidays == null) writeInt(0) else {
            writeInt(1)
            writeInt(holidays.to())
        }
        startTime.writeToParcel(this, flags)
        endTime.writeToParcel(this, flags)
        writeInt(isSupported.to())
    }

    /**
     * Encodes true as 1 and false as 0. The reader treats any nonzero int as true.
     */
    private fun Boolean.to() = if (this) 1 else 0

    override fun describeContents() = 0

    data class Time(
        val hours: Int,
        val minutes: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(hours)
            writeInt(minutes)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Time> {
            /**
             * Kotlin evaluates arguments from left to right, so hours is read before minutes,
             * matching writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel) = Time(parcel.readInt(), parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<Time?>(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfilePause> {
        // Arguments are read in the order they were written
        override fun createFromParcel(parcel: Parcel) = ProfilePause(
            id = parcel.readLong(),
            name = requireNotNull(parcel.readString()),
            isEnabled = parcel.readInt() != 0,
            days = mutableListOf<Boolean>().apply {
                repeat(parcel.readInt()) { this += parcel.readInt() != 0 }
            },
            holidays = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
            startTime = Time.createFromParcel(parcel),
            endTime = Time.createFromParcel(parcel),
            isSupported = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ProfilePause?>(size)
    }
}
