/*
 * Makes the other-applications error parcelable by hand: writeToParcel stores the constant's name,
 * and the nested Creator, exposed as CREATOR, turns it back through valueOf.
 */
package common.presentation.more.apps.model

import android.os.Parcel
import android.os.Parcelable
import common.presentation.common.model.ExceptionType

/**
 * Errors of the other-applications screen: the application to open could not be started.
 */
enum class AppExceptionType : ExceptionType {
    NOT_FOUND;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<AppExceptionType> {

        override fun createFromParcel(parcel: Parcel): AppExceptionType {
            // An unknown name makes valueOf throw IllegalArgumentException; a null string throws
            // NullPointerException.
            return AppExceptionType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<AppExceptionType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where Android's Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AppExceptionType> = Creator()
    }
}
