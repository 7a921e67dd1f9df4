/*
 * Carries an enrollment message's id, title, description and single action across Parcel
 * boundaries. The outer writer puts id, title and desc, then hands off to Action, which appends
 * text and url. The outer creator reads the three strings and then builds Action from the same
 * parcel, so each read order must mirror its write order exactly.
 */
package common.presentation.messaging.remote.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Message built from a remote message whose ID starts with "enrollment_".
 */
data class EnrollmentMessage(
    val id: String,
    val title: String,
    val desc: String,
    val action: Action
) : Parcelable {
    class Action(
        val text: String,
        val url: String
    ) : Parcelable {
        /**
         * Each readString is asserted non-null, so a parcel holding null here throws instead of
         * creating an Action.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        ) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(text)
            parcel.writeString(url)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action(parcel)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<EnrollmentMessage> {
        override fun createFromParcel(parcel: Parcel): EnrollmentMessage {
            // Action(parcel) continues reading where desc ended.
            return EnrollmentMessage(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                Action(parcel)
            )
        }

        override fun newArray(size: Int): Array<EnrollmentMessage?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(title)
        writeString(desc)
        action.writeToParcel(dest, flags)
    }
}
