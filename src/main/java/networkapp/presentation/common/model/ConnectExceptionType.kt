/*
 * Error kinds for connecting, parcelled through ExceptionType. Each constant is written as its
 * name, and the Creator restores it with valueOf. Renaming or removing a constant makes reading an
 * older parcel that holds that name throw.
 */
package networkapp.presentation.common.model

import android.os.Parcel
import android.os.Parcelable
import common.presentation.common.model.ExceptionType

enum class ConnectExceptionType : ExceptionType {
    WPS_MAC_FILTER,
    WPS_CCMP_ENCRYPTION,
    WRONG_INSTALL_CODE,
    STRING_TOO_LONG,
    STRING_TOO_SHORT,
    STRING_MALFORMED;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<ConnectExceptionType> {

        override fun createFromParcel(parcel: Parcel): ConnectExceptionType {
            return ConnectExceptionType.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ConnectExceptionType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Static field that Android reads by name to rebuild the enum from a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectExceptionType> = Creator()
    }
}
