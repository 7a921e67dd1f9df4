/*
 * Builds the navigation action from the box authorization screen to the failed-pairing help
 * screen. It packs the pairing error and a result key into the argument bundle, which the
 * destination reads under the keys "error" and "resultKey".
 */
package common.presentation.pairing.authorization.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.pairing.error.model.PairingError
import fr.evlevel.network.R
import java.io.Serializable

class BoxAuthorizationFragmentDirections {

    data class ActionBoxAuthorizationToFailedPairingHelp(
        val error: PairingError,
        val resultKey: String = "pairing-result-key"
    ) : NavDirections {

        override val actionId: Int get() = R.id.actionBoxAuthorizationToFailedPairingHelp

        override val arguments: Bundle get() {
            val result = Bundle()
            // The check is made on the declared PairingError class, not on the instance, so the
            // same branch runs every time; if that class is neither Parcelable nor Serializable,
            // reading arguments throws.
            if (Parcelable::class.java.isAssignableFrom(PairingError::class.java)) {
                result.putParcelable("error", error as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(PairingError::class.java)) {
                result.putSerializable("error", error as Serializable)
            } else {
                throw UnsupportedOperationException(
                    PairingError::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            result.putString("resultKey", this.resultKey)
            return result
        }
    }
}
