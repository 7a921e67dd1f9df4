/*
 * Immutable value types that hold one snapshot of an LTE aggregation link: an enable flag,
 * state-machine and overall states, network addressing, per-band radio readings and SIM lock
 * counters, nested inside one data class.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class LteAggregationInfo(
    val enabled: Boolean,
    val fsmState: FsmState,
    val network: Network,
    val radio: Radio,
    val sim: Sim,
    val state: State,
    val hasExternalAntennas: Boolean,
) {
    /**
     * Addresses and netmasks are plain strings with no format check; hasIpv4 and hasIpv6 are
     * separate fields, not derived from those strings.
     */
    data class Network(
        val hasIpv4: Boolean,
        val hasIpv6: Boolean,
        val ipv4: String,
        val ipv4Dns: String,
        val ipv4Netmask: String,
        val ipv6: String,
        val ipv6Dns: String,
        val ipv6Netmask: String,
        val pdnUp: Boolean,
    )

    data class Radio(
        val associated: Boolean,
        val bands: List<Band>,
        val plmn: Int,
        val signalLevel: Int,
        val ueActive: Boolean,
    ) {
        /**
         * Equality of the enclosing Radio depends on the order of its bands list.
         */
        data class Band(
            val band: Int,
            val bandwidth: Int,
            val enabled: Boolean,
            val pci: Int,
            val rsrp: Int,
            val rsrq: Int,
            val rssi: Int,
        )
    }

    data class Sim(
        val iccid: String,
        val pinLocked: Boolean,
        val pinRemaining: Int,
        val present: Boolean,
        val pukLocked: Boolean,
        val pukRemaining: Int,
    )

    enum class FsmState {
        /**
         * Kotlin's name and valueOf use exactly these lowercase spellings, so renaming a constant
         * changes those strings.
         */
        reinit,
        retry,
        wait_retry,
        wait_enabled,
        wait_usb_netdev,
        wait_usb_ttydev,
        wait_modem_ready,
        wait_sim_presence,
        wait_manual_unlock,
        poll_network,
    }

    enum class State {
        /**
         * Declaration order sets the ordinals, stopped being 0 and connected 9, so reordering
         * changes ordinal and compareTo results.
         */
        stopped,
        not_detected,
        starting,
        disabled,
        no_sim,
        pin_locked,
        puk_locked,
        waiting_radio,
        waiting_network,
        connected,
    }
}
