/*
 * Rebuilds the player detail screen's arguments from a navigation Bundle. It checks each key in
 * the order boxId, playerId, player and throws an exception at the first missing or invalid one.
 */
package networkapp.presentation.home.details.player.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import networkapp.presentation.common.model.Equipment

data class PlayerDetailFragmentArgs(
    val boxId: String,
    val playerId: Int,
    val player: Equipment.Player?
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayerDetailFragmentArgs {
            // Setting the class loader to this class's loader lets the Bundle unmarshal the app's
            // Player class when it is read below.
            bundle.setClassLoader(PlayerDetailFragmentArgs::class.java.classLoader)
            val __boxId : String?
            if (bundle.containsKey("boxId")) {
                __boxId = bundle.getString("boxId")
                // The key can be present with a null value. Because boxId is non-null in the
                // constructor, this case is rejected separately from a missing key.
                if (__boxId == null) {
                    throw IllegalArgumentException("Argument \"boxId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"boxId\" is missing and does not have an android:defaultValue")
            }
            val __playerId : Int
            if (bundle.containsKey("playerId")) {
                __playerId = bundle.getInt("playerId")
            } else {
                throw IllegalArgumentException("Required argument \"playerId\" is missing and does not have an android:defaultValue")
            }
            val __player : Equipment.Player?
            if (bundle.containsKey("player")) {
                if (Parcelable::class.java.isAssignableFrom(Equipment.Player::class.java) ||
                    Serializable::class.java.isAssignableFrom(Equipment.Player::class.java)) {
                    __player = bundle.get("player") as Equipment.Player?
                } else {
                    throw UnsupportedOperationException(Equipment.Player::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"player\" is missing and does not have an android:defaultValue")
            }
            return PlayerDetailFragmentArgs(__boxId, __playerId,
                        __player)
        }
    }
}
