/*
 * Describes the navigation action from the player detail screen to the other-info screen. Each
 * read of arguments builds a fresh Bundle holding the box id, the player id and the optional
 * player details.
 */
package networkapp.presentation.home.details.player.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.details.player.details.model.Player

data class ActionPlayerDetailToOtherInfo(
    val boxId: String,
    val playerId: Int,
    val details: Player.Details?
) : NavDirections {
    override val actionId = R.id.actionPlayerDetailToOtherInfo
    override val arguments: Bundle
        get() {
            val result = Bundle()
            result.putString("boxId", this.boxId)
            result.putInt("playerId", this.playerId)
            // The branch depends on the declared type Player.Details, not on the runtime value. A
            // null details therefore still goes through putParcelable or putSerializable and is
            // stored as null.
            if (Parcelable::class.java.isAssignableFrom(Player.Details::class.java)) {
                result.putParcelable("details", this.details as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Player.Details::class.java)) {
                result.putSerializable("details", this.details as Serializable?)
            } else {
                throw UnsupportedOperationException(Player.Details::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
}
