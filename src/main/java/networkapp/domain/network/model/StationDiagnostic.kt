package networkapp.domain.network.model

import networkapp.domain.device.main.model.Device

/**
 * Diagnostic for a Station current state.
 *
 * @property[device] The device being the source of this estimated diagnostic. Null if unknown.
 * @property[status] The status of the current diagnostic.
 * @property[checks] The diagnostic details, containing diagnosis of many station aspects.
 * @property[estimatedRates] The download & upload rates estimated from the diagnostic run.
 */
data class StationDiagnostic(
    val device: Device?,
    val status: Status,
    val checks: Checks,
    val estimatedRates: EstimatedRates
) {

    /**
     * Current [StationDiagnostic] [Status].
     */
    enum class Status {
        DONE,
        ONGOING,
    }

    /**
     * Details of different checks used for the diagnostic.
     */
    data class Checks(
        val wanRate: Check.WanRate,
        val wanMaxRate: Check.WanMaxRate,
        val profilePause: Check.ProfilePause,
        val wifiRange: Check.WifiRange,
        val wifiBand: Check.WifiBand,
        val wifiChannel: Check.WifiChannel,
        val lanLinkStation: Check.LanLinkStation
    ) {

        /**
         * Groups the individual checks of a diagnostic.
         */
        interface Check {

            /**
             * Unlike the other checks, this one has no details type. Its only extra data is a
             * nullable profileId beside the verdict.
             */
            data class ProfilePause(
                val verdict: Verdict,
                val profileId: Long?,
            )

            /**
             * All six checks share this verdict. Nothing here ties a check's nullable details to
             * its verdict, so callers must handle null details even for OK or NOK.
             */
            enum class Verdict {
                OK,
                NOK,
                UNCHECKED
            }

            /**
             * @property verdict Verdict for a wan max rate check.
             */
            data class WanMaxRate(
                val verdict: Verdict,
                val details: Details?
            ) {
                /**
                 * @property uploadBandwidth Upload max rate value.
                 * @property downloadBandwidth Download max rate value.
                 */
                data class Details(
                    val uploadBandwidth: Long,
                    val downloadBandwidth: Long
                )
            }

            /**
             * Details keeps the measured rate, the maximum bandwidth and the threshold as separate
             * Long values. No ordering between them is enforced.
             */
            data class WanRate(
                val verdict: Verdict,
                val details: Details?
            ) {

                /**
                 * @property available Remaining bandwidth available.
                 * @property threshold Rate that should be at least reached.
                 */
                data class Details(
                    val available: Long,
                    val bandwidth: BandWidth,
                    val rate: Rate,
                    val threshold: Long
                ) {
                    /**
                     * @property bandwidthDown Max download bandwidth.
                     * @property bandwidthUp Max upload bandwidth.
                     */
                    data class BandWidth(val bandwidthDown: Long, val bandwidthUp: Long)

                    /**
                     * @property rateDown Download rate measured.
                     * @property rateUp Upload rate measured.
                     */
                    data class Rate(val rateDown: Long, val rateUp: Long)
                }
            }

            data class WifiBand(
                val verdict: Verdict,
                val details: Details?
            ) {
                data class Details(
                    val band: String
                )
            }

            data class WifiChannel(
                val verdict: Verdict,
                val details: Details?
            ) {
                /**
                 * Only hashCode and toString are overridden. equals, copy and componentN stay
                 * generated, so destructuring still gives busy, then channel. Equality still
                 * compares both fields, so it agrees with this hash.
                 */
                data class Details(
                    val busy: Float,
                    val channel: String
                ) {
                    // Channel comes first in both hash and text form.
                    override fun hashCode(): Int = channel.hashCode() * 31 + busy.hashCode()

                    override fun toString(): String = "Details(channel=$channel, busy=$busy)"
                }
            }

            data class LanLinkStation(
                val verdict: Verdict,
                val details: Details?
            ) {
                data class Details(
                    val maxPortSpeed: Long?,
                    val throughput: Long
                )
            }

            data class WifiRange(
                val verdict: Verdict,
                val details: Details?
            ) {
                /**
                 * @property rssi Received Signal Strength Indication (RSSI) value.
                 */
                data class Details(
                    val rssi: Int
                )
            }
        }
    }

    /**
     * The different download & upload rates estimated during the diagnostic.
     */
    data class EstimatedRates(
        val download: Long,
        val upload: Long
    )
}
