/*
 * Holds the result of a LAN host diagnostic as plain immutable data, with no behaviour of its own.
 * The result has a group of checks, an estimated down and up rate, a station identifier string and
 * a status. Each check pairs a shared verdict with optional details, so reading any check means
 * first looking at its verdict and then handling details that may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class LanHostDiagnostic(
    val checks: Checks,
    val estimatedRate: EstimatedRate,
    val stationGid: String,
    val status: Status,
) {
    data class Checks(
        val lanLinkWan: LanLinkWan,
        val lanWifiBand: LanWifiBand,
        val lanWifiChannel: LanWifiChannel,
        val lanWifiRssi: LanWifiRssi,
        val lanLinkStation: LanLinkStation,
        val networkControlRule: NetworkControlRule,
        val wanMaxRate: WanMaxRate,
        val wanRate: WanRate,
    ) {
        /**
         * Three-state outcome used by every check; unchecked is separate from nok, so code that
         * only tests for ok treats both alike.
         */
        enum class Verdict {
            ok,
            nok,
            unchecked,
        }

        data class LanLinkWan(
            val verdict: Verdict,
        )

        /**
         * Here and in the later checks with details, the details field is nullable, and the types
         * do not tie its presence to any verdict value.
         */
        data class LanWifiBand(
            val verdict: Verdict,
            val details: Details?,
        ) {
            data class Details(
                val phyBand: String,
                val staStandard: String,
            )
        }

        data class LanWifiChannel(
            val verdict: Verdict,
            val details: Details?,
        ) {
            data class Details(
                val busy: Float,
                val channel: String,
            )
        }

        data class LanWifiRssi(
            val verdict: Verdict,
            val details: Details?,
        ) {
            data class Details(
                val rssi: Int,
                val threshold: Int,
            )
        }

        data class LanLinkStation(
            val verdict: Verdict,
            val details: Details?,
        ) {
            /**
             * Only maxPortSpeed may be null here; throughput is always present once details exist.
             */
            data class Details(
                val maxPortSpeed: Long?,
                val throughput: Long,
            )
        }

        /**
         * This check has no details object; its only extra data is a nullable profileId.
         */
        data class NetworkControlRule(
            val verdict: Verdict,
            val profileId: Long?,
        )

        data class WanMaxRate(
            val verdict: Verdict,
            val details: Details?,
        ) {
            data class Details(
                val bandwidthDown: Long,
                val bandwidthUp: Long,
                val threshold: Long,
            )
        }

        data class WanRate(
            val verdict: Verdict,
            val details: Details?,
        ) {
            data class Details(
                val available: Long,
                val bandwidthDown: Long,
                val bandwidthUp: Long,
                val rateDown: Long,
                val rateUp: Long,
                val threshold: Long,
            )
        }
    }

    data class EstimatedRate(
        val rateDown: Long,
        val rateUp: Long,
    )

    /**
     * Only two values exist, so any when over Status needs just two branches to be exhaustive.
     */
    enum class Status {
        ongoing,
        done,
    }
}
