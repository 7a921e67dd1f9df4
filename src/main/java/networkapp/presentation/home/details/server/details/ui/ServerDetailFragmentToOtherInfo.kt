/*
 * Navigation action from server detail to the other-information screen, carrying a single non-null
 * Server under the configuration key. Each read of arguments chooses how to store the Server from
 * its declared class, Parcelable first and then Serializable. Equality and hashing follow Server's
 * own equals and hashCode.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.details.server.details.model.Server

class ServerDetailFragmentToOtherInfo(
    val configuration: Server
) : NavDirections {

    override val actionId: Int get() = R.id.serverDetailFragmentToOtherInfo

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() = Bundle().apply {
        // Only the configuration is written to the Bundle. If Server implements neither interface,
        // reading arguments throws UnsupportedOperationException, while constructing the action
        // still succeeds.
        if (Parcelable::class.java.isAssignableFrom(Server::class.java)) {
            putParcelable("configuration", this@ServerDetailFragmentToOtherInfo.configuration as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Server::class.java)) {
            putSerializable("configuration", this@ServerDetailFragmentToOtherInfo.configuration as? Serializable)
        } else {
            throw UnsupportedOperationException(
                    Server::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ServerDetailFragmentToOtherInfo) return false
        if (configuration != other.configuration) return false
        return true
    }

    override fun hashCode(): Int {
        // Delegates entirely to configuration's hash, matching equals, which compares only
        // configuration.
        var result = configuration.hashCode()
        return result
    }

    override fun toString(): String =
        "ServerDetailFragmentToOtherInfo(configuration=$configuration)"
}
