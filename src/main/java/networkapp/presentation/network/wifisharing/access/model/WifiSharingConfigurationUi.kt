package networkapp.presentation.network.wifisharing.access.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

/**
 * Serves only as a namespace for the nested UI model and holds no state itself.
 */
class WifiSharingConfigurationUi {

    /**
     * Wi-Fi information
     *
     * @param password Password in its final form.
     */
    data class WifiInfoUi(
        val password: String,
        val dfsCountDown: Int?,
        val copyLabel: ParametricStringUi,
    )
}
