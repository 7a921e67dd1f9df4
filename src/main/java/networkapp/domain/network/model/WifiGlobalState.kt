package networkapp.domain.network.model

/**
 * Represents the state of an access point's wifi.
 *
 * @property state the actual state value of the wifi.
 * @property wifiPowerSavingAvailability the actual availability of the Wifi's power-saving.
 */
data class WifiGlobalState(
    val state: State,
    val wifiPowerSavingAvailability: WifiPowerSavingAvailability
) {

    /**
     * Represents the different possible states of an access point's wifi.
     */
    sealed interface State {

        /**
         * Represents a disabled state of the access point's wifi.
         */
        sealed interface Disabled : State {

            /**
             * Represents a disabled state of the access point's wifi caused by its configuration.
             */
            data object Configuration : Disabled

            /**
             * Represents a disabled state of the access point's wifi caused by a planning.
             */
            data object Planning : Disabled
        }

        /**
         * Represents an enabled state of the access point's wifi with a list of expected Access Points.
         */
        data class Enabled(
            val expectedAps: List<ExpectedAp>
        ) : State

        /**
         * Represents the state of a wifi Access Point
         * @property apId the local Id of the Wifi Access Point
         * @property band the band/frequency of the Wifi Access Point
         * @property detected whether the Wifi Access Point is detected or not
         */
        data class ExpectedAp(
            val apId: Long?,
            val band: WifiInfoModel.Band,
            val detected: Boolean
        )
    }
}
