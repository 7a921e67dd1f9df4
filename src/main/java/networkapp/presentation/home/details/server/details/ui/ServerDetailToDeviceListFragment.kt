/*
 * Navigation action from server detail to the device list, passing a box id, an access point id
 * and the peer as an Equipment.Server. arguments writes both ids as strings and then stores the
 * peer as Parcelable or Serializable, in a new Bundle on each read. equals, hashCode and toString
 * cover all three values in the same order.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.common.model.Equipment

class ServerDetailToDeviceListFragment(
    val boxId: String,
    val accessPointId: String,
    val peer: Equipment.Server
) : NavDirections {

    override val actionId: Int get() = R.id.serverDetailToDeviceListFragment

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() = Bundle().apply {
        putString("boxId", this@ServerDetailToDeviceListFragment.boxId)
        putString("accessPointId", this@ServerDetailToDeviceListFragment.accessPointId)
        // The test is made on the Equipment class rather than on Equipment.Server. If the as? cast
        // of the peer to the chosen interface fails, null is stored under peer rather than an
        // exception being thrown.
        if (Parcelable::class.java.isAssignableFrom(Equipment::class.java)) {
            putParcelable("peer", this@ServerDetailToDeviceListFragment.peer
                    as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Equipment::class.java)) {
            putSerializable("peer", this@ServerDetailToDeviceListFragment.peer
                    as? Serializable)
        } else {
            // Thrown only on reading arguments, and only when Equipment implements neither
            // interface; both id strings have already been put into the discarded Bundle by then.
            throw UnsupportedOperationException(
                    Equipment::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerDetailToDeviceListFragment) return false
        if (boxId != other.boxId) return false
        if (accessPointId != other.accessPointId) return false
        if (peer != other.peer) return false
        return true
    }

    /**
     * Same 31-multiplier chain, ((boxId*31)+accessPointId)*31+peer, with Int overflow wrapping;
     * the parentheses around each hash do not change the result.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        result = 31 * result + (accessPointId.hashCode())
        result = 31 * result + (peer.hashCode())
        return result
    }

    override fun toString(): String =
        "ServerDetailToDeviceListFragment(boxId=$boxId, accessPointId=$accessPointId, peer=$peer)"
}
