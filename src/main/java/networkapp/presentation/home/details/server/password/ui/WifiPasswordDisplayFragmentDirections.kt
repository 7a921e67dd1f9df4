/*
 * Describes the navigation action from the Wi‑Fi password display screen to its help screen. It
 * packs boxId and model into a Bundle under the same key names that the args reader looks up. The
 * private constructor leaves the companion factory as the only way to obtain the action.
 */
package networkapp.presentation.home.details.server.password.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.details.server.details.model.Server

class WifiPasswordDisplayFragmentDirections private constructor() {
    data class ActionWifiPasswordDisplayToHelp(
        val boxId: String,
        val model: Server.Model
    ) : NavDirections {
        override val actionId: Int = R.id.actionWifiPasswordDisplayToHelp

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                // Each read of arguments builds a fresh Bundle from the current field values.
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // Parcelable is tested before Serializable, so a model that implements both is
                // stored with putParcelable. Either way it is read back under the key "model".
                if (Parcelable::class.java.isAssignableFrom(Server.Model::class.java)) {
                    result.putParcelable("model", this.model as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Server.Model::class.java)) {
                    result.putSerializable("model", this.model as Serializable)
                } else {
                    throw UnsupportedOperationException(Server.Model::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionWifiPasswordDisplayToHelp(boxId: String, model: Server.Model): NavDirections =
                ActionWifiPasswordDisplayToHelp(boxId, model)
    }
}
