/*
 * Models four interactions with a message, each carrying the message id and made Parcelable by
 * hand. Each writeToParcel writes its fields in a fixed order, and the matching CREATOR reads them
 * back in that same order. Primary adds a nullable url after the id.
 */
package common.presentation.messaging.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Message interactions.
 */
sealed interface MessageAction : Parcelable {

    /**
     * Id of the message
     */
    val id: String

    /**
     * Action triggered when the window is closed.
     */
    class Close(override val id: String) : MessageAction {

        /**
         * No file descriptors are written, so no special content flags are reported.
         */
        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Close> {

                override fun createFromParcel(parcel: Parcel) = Close(
                    id = parcel.readString()!!
                )

                // Returns an array of nulls of the requested size, which the framework uses when
                // unparcelling arrays of Close.
                override fun newArray(size: Int): Array<Close?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Triggered when the message is dismissed.
     */
    class Dismiss(override val id: String) : MessageAction {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // This uses the same single-string layout as Close, so the two parcel identically
            // apart from their CREATOR.
            out.writeString(id)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Dismiss> {

                override fun createFromParcel(parcel: Parcel) = Dismiss(
                    id = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Dismiss?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Error action on the message.
     * @param id Id of the message.
     */
    class Error(override val id: String) : MessageAction {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {

                override fun createFromParcel(parcel: Parcel) = Error(
                    id = parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Error?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Triggered if the user clicked on the main action button.
     */
    class Primary(override val id: String, val url: String?) : MessageAction {

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            // The url is nullable and written second; writeString accepts null, and readString
            // returns it as null.
            out.writeString(url)
        }

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Primary> {

                // Fields are read in write order: the id first with !!, since the field is
                // non-null, then the url, left nullable.
                override fun createFromParcel(parcel: Parcel) = Primary(
                    id = parcel.readString()!!,
                    url = parcel.readString()
                )

                override fun newArray(size: Int): Array<Primary?> = arrayOfNulls(size)
            }
        }
    }
}
