/*
 * A Parcelable singleton with no data. Writing stores a single int marker, and reading consumes
 * that int and returns the same object, so the parcel's read and write positions stay aligned.
 */
package common.presentation.messaging.common.model

import android.os.Parcel
import android.os.Parcelable

object EmptyMessage : Parcelable {
    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<EmptyMessage> = object : Parcelable.Creator<EmptyMessage> {
        override fun createFromParcel(source: Parcel): EmptyMessage {
            source.readInt() // marker written by writeToParcel
            return EmptyMessage
        }

        override fun newArray(size: Int): Array<EmptyMessage?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // no state: only a marker is written
        dest.writeInt(1)
    }
}
