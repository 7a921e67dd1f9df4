/*
 * Builds the action from the install OK screen toward the discover destination, packing both ids
 * under the keys fromBundle reads.
 */
package networkapp.presentation.home.equipment.setup.repeater.status.ok.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

object SetupRepeaterInstallStatusOkFragmentDirections {

    data class ActionScanRepeaterToDiscover(
        val boxId: String,
        val deviceId: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionScanRepeaterToDiscover

        /**
         * A new Bundle is built on each read of this property.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("boxId", this@ActionScanRepeaterToDiscover.boxId)
                putString("deviceId", this@ActionScanRepeaterToDiscover.deviceId)
            }
    }
}
