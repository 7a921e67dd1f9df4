/*
 * Holds a picker warning choice made of an optional section index, a message int and a parcelable
 * value, and writes it to a Parcel by hand; CREATOR reads the fields back in the same order.
 */
package networkapp.presentation.network.advancedwifi.settings.model

import android.os.Parcel
import android.os.Parcelable

import fr.evlevel.lib.ui.components.picker.model.PickerChoice

data class ChannelPickerChoiceWarningUi(
    override val sectionIndex: Int?,
    val message: Int,
    val value: Parcelable?
) : PickerChoice<Parcelable>, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 or 1 flag marks whether a section index follows, so a null index is kept on
        // reading.
        if (sectionIndex == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sectionIndex)
        }
        parcel.writeInt(message)
        parcel.writeParcelable(value, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChannelPickerChoiceWarningUi> {
            // The reads must keep the write order: flag, index, message, value.
            override fun createFromParcel(parcel: Parcel) = ChannelPickerChoiceWarningUi(
                sectionIndex = if (parcel.readInt() == 0) null else parcel.readInt(),
                message = parcel.readInt(),
                value = parcel.readParcelable(ChannelPickerChoiceWarningUi::class.java.classLoader)
            )

            override fun newArray(size: Int) = Array<ChannelPickerChoiceWarningUi?>(size) { null }
        }
    }
}
