/*
 * Holds an xDSL line report as immutable data: one Status block plus a Data block for each
 * direction, down and up, each of which may be null.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class XDSLStatus(
    val status: Status?,
    val down: Data?,
    val up: Data?
) {
    data class Status(
        val status: State?,
        val protocol: Protocol?,
        val modulation: Modulation?,
        val uptime: Long
    ) {
        /**
         * Constant names stay lowercase as written; renaming one changes its name() string.
         */
        enum class State { down, training, started, chan_analysis, msg_exchange, showtime, disabled }

        enum class Protocol {
            t1413, adsl1_a, adsl2_a, adsl2plus_a, readsl2,
            adsl2_m, adsl2plus_m, vdsl2_17a, unknown
        }

        enum class Modulation {
            adsl, vdsl
        }
    }

    /**
     * attn, snr, attn_10, snr_10, rate and maxrate are non-null primitives; all other counters are
     * nullable strings.
     */
    data class Data(
        val es: String?,
        val rtx_c: String?,
        val attn: Int,
        val snr: Int,
        val nitro: String?,
        val attn_10: Int,
        val hec: String?,
        val rxmt_uncorr: String?,
        val ses: String?,
        val maxrate: Double,
        val phyr: String?,
        val leftrs: String?,
        val rxmt_corr: String?,
        val ginp: String?,
        val err_free_bits: String?,
        val snr_10: Int,
        val crc: String?,
        val min_eftr: String?,
        val rtx_uc: String?,
        val rtx_tx: String?,
        val rate: Double,
        val fec: String?,
        val rxmt: String?
    )
}
