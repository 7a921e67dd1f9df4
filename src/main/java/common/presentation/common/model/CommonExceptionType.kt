/*
 * Error types that travel between screens in parcels as their constant names. writeToParcel writes
 * the name, and CREATOR turns it back into the constant with valueOf.
 */
package common.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The error types shared by every screen, one per domain error that ExceptionToCommonType tells
 * apart, with UNKNOWN for the rest.
 */
enum class CommonExceptionType : ExceptionType {
    /**
     * Parcels are read back by constant name, so renaming a constant breaks parcels written under
     * the old name. Reordering the constants does no harm.
     */
    BAD_LOGIN,
    TOO_SHORT,
    IN_DICTIONNARY,
    BAD_XKCD,
    NOT_ENOUGH_DIFFERENT_CHARS,
    AUTH_REQUIRED,
    APP_INVALID_TOKEN,
    PENDING_TOKEN,
    INSUFFICIENT_RIGHTS,
    DENIED_FROM_EXTERNAL_IP,
    INVALID_REQUEST,
    RATE_LIMITED,
    NEW_APPS_DENIED,
    APPS_DENIED,
    APP_AUTHORIZATION_DENIED,
    APP_AUTHORIZATION_TIMEOUT,
    PASSWORD_RESET_DENIED,
    PASSWORD_RESET_TIMEOUT,
    INTERNAL_ERROR,
    SERVICE_DOWN,
    DISK_FULL,
    INVAL,
    NO_ENT,
    NET_DOWN,
    INVALID_PORT,
    INVALID_API_VERSION,
    CONNECTION_REFUSED,
    NO_EVLEVEL,
    ALREADY_AUTHORIZED,
    WIFI_STATE,
    NEED_UPDATE,
    IS_BUSY,
    CONNECTION_FAILED,
    CONNECTION_TIMEOUT,
    EXISTS,
    IN_USE,
    NO_INTERNET,
    NOT_ENOUGH_SPACE,
    AUTHENTICATION_ERROR,
    UNKNOWN;

    override fun describeContents(): Int = 0

    /**
     * Parceled by constant name, as ConnectExceptionType is.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<CommonExceptionType> {

        /**
         * A null name makes !! throw, and an unknown name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel): CommonExceptionType =
            CommonExceptionType.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<CommonExceptionType?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommonExceptionType> = Creator()
    }
}
