/*
 * Holds a static lease for the presentation layer: its id, the device it binds and an optional
 * description. Both classes write their fields to an Android Parcel and read them back by hand.
 * The read order must match the write order exactly: id, name, mac, ip, iconUrl, then description.
 */
package networkapp.presentation.network.lan.common.staticlease.model

import android.os.Parcel
import android.os.Parcelable

data class StaticLease(
    val id: String,
    val device: DeviceInfo,
    val description: String?
) : Parcelable {
    data class DeviceInfo(
        val name: String?,
        val mac: String,
        val ip: String,
        val iconUrl: String?
    ) : Parcelable {
        /**
         * Reads in the order writeToParcel writes. Because mac and ip are non-null, the !! throws
         * if the parcel holds null at those positions.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(mac)
            parcel.writeString(ip)
            parcel.writeString(iconUrl)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<DeviceInfo> {
            override fun createFromParcel(parcel: Parcel): DeviceInfo = DeviceInfo(parcel)
            override fun newArray(size: Int): Array<DeviceInfo?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the id, lets DeviceInfo consume its four strings inline, then reads the description,
     * mirroring writeToParcel below.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        DeviceInfo.createFromParcel(parcel),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The device is written inline with no null marker, so the constructor above always reads
        // it back as present.
        device.writeToParcel(parcel, flags)
        parcel.writeString(description)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StaticLease> {
        override fun createFromParcel(parcel: Parcel): StaticLease = StaticLease(parcel)
        override fun newArray(size: Int): Array<StaticLease?> = arrayOfNulls(size)
    }
}
