/*
 * Holds one entry per access point radio, with its band, state, effective info and configuration;
 * Bandwidth and Channel wrap integers where -1 means unknown.
 */
package networkapp.domain.network.model

data class RadioConfiguration(
    val radios: ArrayList<Radio>,
) {

    data class Radio(
        val apId: Int,
        val state: WifiState,
        val band: WifiInfoModel.Band,
        val info: ApEffectiveConfiguration,
        val configuration: ApConfiguration,
    ) {

        data class Bandwidth(
            val value: Int,
        ) {

            /**
             * The no-arg constructor gives -1, so by data class equality it equals UNKNOWN.
             */
            constructor() : this(-1)

            companion object {

                val UNKNOWN = Bandwidth(-1)
            }
        }

        data class Channel(
            val value: Int,
        ) {

            constructor() : this(-1)

            companion object {

                // Channel 0 is kept apart from the -1 unknown value.
                val AUTO = Channel(0)
                val UNKNOWN = Channel(-1)
            }
        }
    }
}
