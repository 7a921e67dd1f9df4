/*
 * Lists the bands a Wi-Fi radio can use, with UNKNOWN as a catch-all. Each band is parceled as its
 * constant name.
 */
package networkapp.presentation.network.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A band used by a Wi-Fi radio.
 */
enum class WifiBand : Parcelable {
    _2_4G,
    _5G,
    _6G,
    UNKNOWN;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    class Creator : Parcelable.Creator<WifiBand> {
        /**
         * Reverses writeToParcel. valueOf throws on a name with no matching constant.
         */
        override fun createFromParcel(parcel: Parcel): WifiBand = valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<WifiBand?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
