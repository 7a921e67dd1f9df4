package common.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Which of the maker's applications a message is shown in; written by name in a parcel.
 */
enum class ApplicationType : Parcelable {
    CONNECT;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ApplicationType> {
        override fun createFromParcel(source: Parcel): ApplicationType = valueOf(source.readString()!!)

        override fun newArray(size: Int): Array<ApplicationType?> = arrayOfNulls(size)
    }
}
