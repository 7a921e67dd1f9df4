/*
 * Describes a repeater and its radio links: the fronthaul networks it broadcasts and the backhaul
 * links to upstream, along with status, addressing and advice flags. The best backhaul is taken
 * from the backhaul list once, when the object is built.
 */
package networkapp.domain.equipment.model

data class Repeater(
        val id: Long,
        val model: Type,
        val firmwareVersion: String?,
        val serial: String?,
        val status: Status,
        val name: String?,
        val ip: Ip?,
        val mainMacAddress: String?,
        val fronthaul: List<Fronthaul>,
        val backhaul: List<Backhaul>,
        val lastBackhaulType: Backhaul.ConnectionType,
        val enabled: Boolean,
        val upTimeInMs: Long?,
        val ledActivated: Boolean,
        val advices: List<Advice>,
        val isAbandoned: Boolean,
) {
    /**
     * Picks the first link whose isBest is exactly true. A null or false isBest never matches, so
     * the result is null when no link is flagged.
     */
    val bestBackhaul = backhaul.firstOrNull { it.isBest == true }

    enum class Type {
        POP, UNKNOWN;
    }

    enum class Status {
        DISCONNECTED, CONNECTED, REBOOTING, UPDATING
    }

    data class Ip(
            val v4: String?,
            val v6: String?
    )

    data class Fronthaul(
            val band: Band,
            val bssid: String,
            val ssid: String
    )

    data class Backhaul(
            val type: ConnectionType,
            val band: Band?,
            val mac: String,
            val strength: Strength,
            val isBest: Boolean?
    ) {
        enum class ConnectionType {
            WIFI, ETHERNET, UNKNOWN
        }

        enum class Strength {
            UNKNOWN, WEAK, GOOD, GREAT
        }
    }

    data class Advice(val type: Type) {
        enum class Type {
            TOO_CLOSE, LOW_RANGE
        }

        companion object {
            /**
             * Shared TOO_CLOSE advice. Data class equality makes it equal to any
             * Advice(Type.TOO_CLOSE).
             */
            val TOO_CLOSE = Advice(Type.TOO_CLOSE)
        }
    }

    enum class Band {
        _2_4GHz, _5GHz, UNKNOWN
    }
}
