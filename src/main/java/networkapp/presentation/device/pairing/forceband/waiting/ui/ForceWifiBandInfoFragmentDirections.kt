/*
 * Builds the navigation action from the forced-band waiting screen to the band-enabling screen,
 * packing the box id and an optional forced Wi-Fi band into the argument Bundle read by the
 * destination.
 */
package networkapp.presentation.device.pairing.forceband.waiting.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.common.model.WifiBand

/**
 * The private constructor means this class only groups the action type and is never instantiated.
 */
class ForceWifiBandInfoFragmentDirections private constructor() {
    public data class ActionForceWifiWaitingToEnableBands(
        public val boxId: String,
        public val forceWifiBand: WifiBand? = null
    ) : NavDirections {
        public override val actionId: Int = R.id.actionForceWifiWaitingToEnableBands

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // The band is stored as Parcelable or Serializable depending on which interface
                // WifiBand implements; if it implements neither, the key is left out and only
                // boxId is passed.
                if (Parcelable::class.java.isAssignableFrom(WifiBand::class.java)) {
                    result.putParcelable("forceWifiBand", this.forceWifiBand as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(WifiBand::class.java)) {
                    result.putSerializable("forceWifiBand", this.forceWifiBand as
                            Serializable?)
                }
                return result
            }
    }
}
