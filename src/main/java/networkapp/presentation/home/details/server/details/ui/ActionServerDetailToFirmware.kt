/*
 * Navigation action from server detail to the firmware screen, holding a box id and an optional
 * Server. Each read of arguments builds a new Bundle with boxId, server and resultKey, and picks
 * Parcelable or Serializable storage from the Server class. Equality, hashing and toString cover
 * all three values, and server may be null in every one of them.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.details.server.details.model.Server

class ActionServerDetailToFirmware(
    val boxId: String,
    val server: Server?
) : NavDirections {
    val resultKey = "reboot-result-key"

    override val actionId: Int get() = R.id.actionServerDetailToFirmware

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() = Bundle().apply {
        putString("boxId", this@ActionServerDetailToFirmware.boxId)
        if (Parcelable::class.java.isAssignableFrom(Server::class.java)) {
            // A null server makes as? yield null, so a missing server is stored under the server
            // key as a null entry and the cast does not throw.
            putParcelable("server", this@ActionServerDetailToFirmware.server as? Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Server::class.java)) {
            putSerializable("server", this@ActionServerDetailToFirmware.server as? Serializable)
        } else {
            throw UnsupportedOperationException(
                    Server::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
        }
        putString("resultKey", this@ActionServerDetailToFirmware.resultKey)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionServerDetailToFirmware) return false
        if (boxId != other.boxId) return false
        if (server != other.server) return false
        if (resultKey != other.resultKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = boxId.hashCode()
        // A null server contributes 0, so two actions with the same boxId and no server get the
        // same hash.
        result = 31 * result + (server?.hashCode() ?: 0)
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionServerDetailToFirmware(boxId=$boxId, server=$server, resultKey=$resultKey)"
}
