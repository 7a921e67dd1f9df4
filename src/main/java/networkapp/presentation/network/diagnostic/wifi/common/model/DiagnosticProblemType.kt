/*
 * A Parcelable enum of Wi-Fi diagnostic problems that writes and reads itself by its constant
 * name.
 */
package networkapp.presentation.network.diagnostic.wifi.common.model

import android.os.Parcel
import android.os.Parcelable

enum class DiagnosticProblemType : Parcelable {
    WIFI_ENCRYPTION,
    WIFI_VISIBILITY,
    WIFI_DISABLED,
    WIFI_BANDWIDTH,
    WIFI_CHANNEL,
    WIFI_CARD,
    WIFI_HARDWARE_FAILURE;

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name is stored, so renaming a constant makes valueOf throw when an older parcel
        // is read.
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<DiagnosticProblemType> {
        /**
         * A null string fails at the !!, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<DiagnosticProblemType>(size)
    }
}
