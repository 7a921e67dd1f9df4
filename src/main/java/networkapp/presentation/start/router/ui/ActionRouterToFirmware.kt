/*
 * Describes the navigation from the router to the firmware destination. It has a fixed action id
 * and a bundle built anew on each read of arguments, holding boxId, a null server and resultKey.
 * Equality, hashing and toString cover the same three slots, with server fixed at null.
 */
package networkapp.presentation.start.router.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.details.model.Server
import java.io.Serializable

/**
 * The destination's server argument is not exposed here. The bundle always carries it as null.
 */
public class ActionRouterToFirmware(
  public val boxId: String,
  public val resultKey: String
) : NavDirections {
  public override val actionId: Int = R.id.action_router_to_firmware

  @Suppress("CAST_NEVER_SUCCEEDS")
  public override val arguments: Bundle get() {
    val result = Bundle()
    result.putString("boxId", this.boxId)
    // The server argument is always null here
    if (Parcelable::class.java.isAssignableFrom(Server::class.java)) {
      result.putParcelable("server", null)
    } else if (Serializable::class.java.isAssignableFrom(Server::class.java)) {
      result.putSerializable("server", null)
    }
    result.putString("resultKey", this.resultKey)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionRouterToFirmware) return false
    if (boxId != other.boxId) return false
    if (resultKey != other.resultKey) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = boxId.hashCode()
    // Null server contributes 0
    result = 31 * result
    result = 31 * result + resultKey.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionRouterToFirmware(boxId=$boxId, server=null, resultKey=$resultKey)"
}
