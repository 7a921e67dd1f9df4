/*
 * Describes one navigation action from the server detail screen to the display-settings screen,
 * carrying a box id and the current DisplaySettings. The Navigation component reads actionId and
 * arguments, and arguments builds a new Bundle on every read, holding boxId, settings and
 * resultKey. resultKey is a fixed string in every instance and travels as an ordinary string
 * argument alongside the other two.
 */
package networkapp.presentation.home.details.server.details.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.details.server.common.model.DisplaySettings

class ActionServerDetailToDisplaySettings(
    val boxId: String,
    val settings: DisplaySettings
) : NavDirections {
    val resultKey = "display-settings-result-key"

    override val actionId: Int get() = R.id.actionServerDetailToDisplaySettings

    @Suppress("CHECKCAST")
    override val arguments: Bundle get() = Bundle().apply {
        putString("boxId", this@ActionServerDetailToDisplaySettings.boxId)
        // The check is made on the declared class, not on the instance, and Parcelable is tried
        // first, so a type implementing both interfaces is stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(DisplaySettings::class.java)) {
            putParcelable(
                "settings", this@ActionServerDetailToDisplaySettings.settings as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(DisplaySettings::class.java)) {
            putSerializable(
                "settings", this@ActionServerDetailToDisplaySettings.settings as Serializable
            )
        } else {
            // Reached only when DisplaySettings implements neither interface; the exception is
            // thrown when arguments is read, not when the action is constructed.
            throw UnsupportedOperationException(
                DisplaySettings::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        putString("resultKey", this@ActionServerDetailToDisplaySettings.resultKey)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionServerDetailToDisplaySettings) return false
        if (boxId != other.boxId) return false
        if (settings != other.settings) return false
        if (resultKey != other.resultKey) return false
        return true
    }

    /**
     * Combines the fields as ((boxId*31)+settings)*31+resultKey in Int arithmetic, which wraps on
     * overflow, so actions that are equal by equals get equal hashes.
     */
    override fun hashCode(): Int {
        var result = boxId.hashCode()
        result = 31 * result + settings.hashCode()
        result = 31 * result + resultKey.hashCode()
        return result
    }

    override fun toString(): String =
        "ActionServerDetailToDisplaySettings(boxId=$boxId, settings=$settings, resultKey=$resultKey)"
}
