/*
 * Describes a port forwarding rule: protocol, source port and IP, target IP and port, an active
 * flag, and an optional comment and hostname. Parcelize generates the parcel code for the outer
 * class. The nested Protocol enum writes its constant's name and reads it back by name.
 */
package networkapp.presentation.network.lan.port.common.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PortForwarding(
    val id: String,
    val isActive: Boolean,
    val ipProto: Protocol,
    val sourcePort: PortForwardingPort,
    val sourceIp: PortForwardingSourceIp,
    val targetIp: String,
    val targetPort: PortForwardingPort,
    val comment: String?,
    val hostname: String?
) : Parcelable {

    enum class Protocol : Parcelable {
        TCP, UDP;

        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<Protocol> =
                object : Parcelable.Creator<Protocol> {
                    // valueOf throws IllegalArgumentException for any name other than TCP or UDP,
                    // and the !! throws on a null string.
                    override fun createFromParcel(source: Parcel) = Protocol.valueOf(source.readString()!!)
                    override fun newArray(size: Int) = arrayOfNulls<Protocol>(size)
                }
        }
    }
}
