/*
 * Parcelable request holding what the call action picker needs about one call: its id, texts,
 * subtitle icon, optional image, caller type and whether calling is possible. writeToParcel and
 * createFromParcel must list the fields in the same order, because the parcel stores them by
 * position.
 */
package networkapp.presentation.home.details.phone.action.call.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.home.details.phone.action.common.model.PhoneCallerType
import networkapp.presentation.home.details.phone.common.model.PhoneImageUi

data class PhoneCallActionsRequest(
    val phoneCallId: Long,
    val title: String,
    val subtitle: String,
    val subtitleIcon: Int,
    val image: PhoneImageUi?,
    val callerType: PhoneCallerType,
    val hasCallCapability: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<PhoneCallActionsRequest> {
        override fun createFromParcel(parcel: Parcel): PhoneCallActionsRequest {
            // readString()!! throws if title, subtitle or caller name comes back null, and
            // PhoneCallerType.valueOf throws IllegalArgumentException on a name it does not know.
            return PhoneCallActionsRequest(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                when (parcel.readInt()) {
                    // A 0 flag means no image; any other value means PhoneImageUi data follows.
                    0 -> null
                    else -> PhoneImageUi.CREATOR.createFromParcel(parcel)
                },
                PhoneCallerType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<PhoneCallActionsRequest?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeLong(phoneCallId)
            writeString(title)
            writeString(subtitle)
            writeInt(subtitleIcon)
            // Writes 0 for no image, or else 1 followed by the image's own fields, matching the
            // reader.
            when (image) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    image.writeToParcel(this, flags)
                }
            }
            // Stored by enum name, so the reader rebuilds the value with valueOf.
            writeString(callerType.name)
            // true is written as 1 and false as 0; the reader treats any non-zero value as true.
            writeInt(if (hasCallCapability) 1 else 0)
        }
    }
}
