/*
 * Defines the two navigation actions that leave the display-settings screen for the password and
 * rotation tutorials. Each action pairs a fixed action id with a Bundle that carries the server
 * model under the key "model". The private constructor leaves the outer class as a namespace only,
 * so callers create the nested action classes directly.
 */
package networkapp.presentation.home.details.server.display.settings.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.home.details.server.details.model.Server
import java.io.Serializable

class ServerDisplaySettingsFragmentDirections private constructor() {

    /**
     * Both actions build their arguments the same way and differ only in the action id they
     * report.
     */
    data class ActionSettingsToPasswordTutorial(val model: Server.Model) : NavDirections {
        override val actionId: Int
            get() = R.id.actionSettingsToPasswordTutorial

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of arguments, so changes made by the caller
                // never reach the action.
                val result = Bundle()
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Server.Model::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Server.Model::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    // Because this is thrown inside the getter, the failure appears when
                    // navigation reads the arguments, not when the action is constructed.
                    throw UnsupportedOperationException(Server.Model::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionSettingsToRotationTutorial(
        val model: Server.Model
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.actionSettingsToRotationTutorial

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Server.Model::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Server.Model::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(Server.Model::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

}
