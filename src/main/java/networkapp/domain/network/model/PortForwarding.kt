/*
 * Describes a port-forwarding rule with protocol, WAN and target port ranges, a source IP and an
 * optional target, comment and host name. Only the source IP is Parcelable, through a hand-written
 * write/read pair.
 */
package networkapp.domain.network.model

import android.os.Parcel
import android.os.Parcelable

data class PortForwarding(
    val id: Long,
    val enabled: Boolean,
    val protocol: Protocol,
    val wanPort: IntRange,
    val srcIp: SourceIp,
    val targetIp: String?,
    val targetPort: IntRange,
    val comment: String?,
    val hostname: String?
) {
    enum class Protocol {
        TCP,
        UDP
    }

    data class SourceIp(
        val ip: String?,
        val isAllIp: Boolean
    ) : Parcelable {
        override fun describeContents(): Int = 0
        /**
         * Writes ip first, then the flag as 1 or 0. createFromParcel reads them back in this same
         * order, so both methods must change together.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(ip)
            out.writeInt(if (isAllIp) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<SourceIp> {
            override fun createFromParcel(parcel: Parcel) = SourceIp(
                parcel.readString(),
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SourceIp?> = arrayOfNulls(size)
        }
    }

    /**
     * Source-port error kinds are split into Range and Unique groups, and each kind is a singleton
     * object.
     */
    interface SourcePortError {
        sealed interface Range {
            object EndOutOfRange : Range
            object StartOutOfRange : Range
            object StartGreater : Range
        }

        sealed interface Unique {
            object OutOfRange : Unique
        }
    }
}
