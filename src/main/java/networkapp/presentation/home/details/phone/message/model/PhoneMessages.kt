/*
 * Holds a phone message list with its features, audio output and current message id, and carries
 * it through an Android Parcel. writeToParcel writes a count, each message, the features, the
 * audio output name and the current id, and the Parcel constructor reads them back in that same
 * order.
 */
package networkapp.presentation.home.details.phone.message.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.home.details.phone.logs.model.PhoneFeatures

data class PhoneMessages(
    val messages: List<PhoneMessage>,
    val capabilities: PhoneFeatures,
    val audioOutput: PhoneMessageAudioOutput,
    val playingMessage: PhonePlayingMessage? = null,
    val currentMessageId: String? = null
) : Parcelable {
    // playingMessage is not parcelled and comes back as null
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        mutableListOf<PhoneMessage?>().apply {
            // The count written first sets how many messages are read back, and the unchecked cast
            // then treats every entry as non-null.
            repeat(parcel.readInt()) {
                add(parcel.readParcelable(PhoneMessages::class.java.classLoader))
            }
        } as List<PhoneMessage>,
        PhoneFeatures.CREATOR.createFromParcel(parcel),
        enumValueOf(parcel.readString()!!),
        currentMessageId = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(messages.size)
        messages.forEach {
            parcel.writeParcelable(it, flags)
        }
        capabilities.writeToParcel(parcel, flags)
        // The parcel holds the constant's name, which must still match a constant when enumValueOf
        // reads it back.
        parcel.writeString(audioOutput.name)
        parcel.writeString(currentMessageId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PhoneMessages> {
        override fun createFromParcel(parcel: Parcel): PhoneMessages {
            return PhoneMessages(parcel)
        }

        override fun newArray(size: Int): Array<PhoneMessages?> {
            return arrayOfNulls(size)
        }
    }
}
