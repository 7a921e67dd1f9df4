/*
 * Holds the holiday zones on offer, those currently selected and the profile name, and writes its
 * own Parcelable form. writeToParcel and Creator.createFromParcel must keep the same order: the
 * value count and values, then the selection count and selection, then the name.
 */
package networkapp.presentation.profile.picker.holydays.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.profile.details.model.ProfileDetails
import java.util.ArrayList
import java.util.LinkedHashSet

data class HolidaysChoices(
    val values: List<ProfileDetails.Holidays>,
    val currentSelection: Set<ProfileDetails.Holidays>,
    val profileName: String
) : Parcelable {
    /**
     * Each collection is written with its size first, so the reader knows how many enum entries to
     * read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(values.size)
        values.forEach { it.writeToParcel(this, flags) }
        writeInt(currentSelection.size)
        currentSelection.forEach { it.writeToParcel(this, flags) }
        writeString(profileName)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<HolidaysChoices> {
        override fun createFromParcel(parcel: Parcel): HolidaysChoices = with(parcel) {
            val choicesCount = readInt()
            val choices = ArrayList<ProfileDetails.Holidays>(choicesCount)
            repeat(choicesCount) { choices.add(ProfileDetails.Holidays.CREATOR.createFromParcel(this)) }
            val currentSelectionCount = readInt()
            // A LinkedHashSet keeps the selection in the order it was written.
            val currentSelection = LinkedHashSet<ProfileDetails.Holidays>(currentSelectionCount)
            repeat(currentSelectionCount) {
                currentSelection.add(ProfileDetails.Holidays.CREATOR.createFromParcel(this))
            }
            // The name is always written from a non-null String, so a null here means the parcel
            // is out of step, and the read throws.
            val profileName = readString()!!
            HolidaysChoices(choices, currentSelection, profileName)
        }

        override fun newArray(size: Int): Array<HolidaysChoices?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HolidaysChoices> = Creator()
    }
}
