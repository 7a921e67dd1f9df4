/*
 * Holds one station's diagnostic statistics and moves them across Android Parcels through
 * hand-written serialization. The outer writeToParcel writes the fields in a fixed order. Each
 * nullable value gets an int flag first, 1 if present and 0 if absent. The nested Channel,
 * BandWidth and LanLinkStation objects write themselves through their own writeToParcel. Each
 * CREATOR reads the values back in the same order, so any change to order or flags must be made in
 * both writer and reader.
 */
package networkapp.presentation.network.diagnostic.station.common.model

import android.os.Parcel
import android.os.Parcelable

data class StationDiagnosticStatsInfo(
    val estimatedRate: Long,
    val channel: Channel?,
    val rssi: Int?,
    val stationBand: String?,
    val bandwidth: BandWidth?,
    val lanLinkStation: LanLinkStation?
) : Parcelable {

    data class Channel(
        val value: String?,
        val busy: Float?,
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(value)
            // The flag before the float lets the reader tell a null busy from a real value; the
            // string needs no flag because writeString accepts null.
            if (busy == null) dest.writeInt(0)
            else {
                dest.writeInt(1)
                dest.writeFloat(busy)
            }
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Channel> = object : Parcelable.Creator<Channel> {

                // Reads must mirror the writer: the string, then the flag, then the float only
                // when the flag is non-zero.
                override fun createFromParcel(source: Parcel) = Channel(
                    source.readString(),
                    if (source.readInt() != 0) source.readFloat() else null
                )

                override fun newArray(size: Int) = arrayOfNulls<Channel>(size)
            }
        }
    }

    data class BandWidth(
        val bandwidthDown: Long,
        val bandwidthUp: Long
    ) : Parcelable {

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(bandwidthDown)
            dest.writeLong(bandwidthUp)
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<BandWidth> = object : Parcelable.Creator<BandWidth> {

                // The first long becomes bandwidthDown and the second bandwidthUp, matching the
                // write order.
                override fun createFromParcel(source: Parcel) = BandWidth(
                    source.readLong(),
                    source.readLong(),
                )

                override fun newArray(size: Int) = arrayOfNulls<BandWidth>(size)
            }
        }
    }

    data class LanLinkStation(
        val throughput: Long,
        val maxPortSpeed: Long?
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(throughput)
            // For example, maxPortSpeed 1000 writes throughput, 1, 1000, while null writes
            // throughput, 0.
            maxPortSpeed?.let {
                dest.writeInt(1)
                dest.writeLong(it)
            } ?: run {
                dest.writeInt(0)
            }
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<LanLinkStation> = object : Parcelable.Creator<LanLinkStation> {

                override fun createFromParcel(source: Parcel) = LanLinkStation(
                    source.readLong(),
                    if (source.readInt() != 0) source.readLong() else null
                )

                override fun newArray(size: Int) = arrayOfNulls<LanLinkStation>(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(estimatedRate)
        if (channel == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The channel is written inline with no length prefix, so the reader must call
            // Channel.CREATOR at exactly this position.
            channel.writeToParcel(dest, flags)
        }
        if (rssi == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(rssi)
        }
        dest.writeString(stationBand)
        if (bandwidth == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            bandwidth.writeToParcel(dest, flags)
        }
        lanLinkStation?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<StationDiagnosticStatsInfo> =
            object : Parcelable.Creator<StationDiagnosticStatsInfo> {

                // Kotlin evaluates arguments left to right, so each flag read happens just before
                // the value it guards; reordering the arguments would misalign every later read.
                override fun createFromParcel(source: Parcel) = StationDiagnosticStatsInfo(
                    source.readLong(),
                    if (source.readInt() != 0) Channel.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) source.readInt() else null,
                    source.readString(),
                    if (source.readInt() != 0) BandWidth.CREATOR.createFromParcel(source) else null,
                    if (source.readInt() != 0) LanLinkStation.CREATOR.createFromParcel(source) else null
                )

                override fun newArray(size: Int) = arrayOfNulls<StationDiagnosticStatsInfo>(size)
            }
    }
}
