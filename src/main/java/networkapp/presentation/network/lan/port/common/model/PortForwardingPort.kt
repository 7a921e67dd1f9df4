/*
 * Models the port part of a forwarding rule as one of three Parcelable cases: a single port, a
 * start-to-end range, or no port chosen. Ports stay raw strings, so unchecked text can be carried
 * and parcelled unchanged. Each case writes its fields to a Parcel, and its CREATOR reads them
 * back in the same order.
 */
package networkapp.presentation.network.lan.port.common.model

import android.os.Parcel
import android.os.Parcelable

sealed interface PortForwardingPort : Parcelable {
    data class Unique(val port: String) : PortForwardingPort {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeString(port)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Unique> = object : Parcelable.Creator<Unique> {
                override fun createFromParcel(parcel: Parcel): Unique {
                    // Because port is non-null, writeToParcel never stores null, so the !! throws
                    // only if this slot holds a null string.
                    return Unique(
                        port = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Unique?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data class Range(
        val start: String,
        val end: String
    ) : PortForwardingPort {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // Start must be written before end to match the read order in createFromParcel
                // below.
                writeString(start)
                writeString(end)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Range> = object : Parcelable.Creator<Range> {
                override fun createFromParcel(parcel: Parcel): Range {
                    return Range(
                        start = parcel.readString()!!,
                        end = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<Range?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    data object NotSet : PortForwardingPort {
        @JvmField
        val CREATOR: Parcelable.Creator<NotSet> = object : Parcelable.Creator<NotSet> {
            override fun createFromParcel(parcel: Parcel): NotSet {
                // The placeholder int is read and dropped so the parcel's read position moves past
                // it; the same singleton is returned whatever the value.
                return parcel.readInt().let { NotSet }
            }

            override fun newArray(size: Int): Array<NotSet?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                // Writes one placeholder int, which CREATOR consumes, so the object still takes a
                // slot in the parcel.
                writeInt(1)
            }
        }
    }
}
