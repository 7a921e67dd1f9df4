package networkapp.domain.equipment.model

/**
 * Details may be null, so only id and model are always present.
 */
data class Server(
    val id: String,
    val model: Model,
    val details: Details?
) {

    data class Details(
        val firmwareVersion: String,
        val serial: String,
        val mac: String,
        val uptimeVal: Long,
        val extensions: List<Expansion>,
        val status: Status,
        val ipv4: String?,
        val ipv6: String?,
        val isWifiLcdKeyEnabled: Boolean?,
        val storage: Storage,
        val warnings: List<Any>
    ) {

        /**
         * Not sealed, so a when over Storage needs an else branch besides Unsupported and Devices.
         */
        interface Storage {

            object Unsupported : Storage

            data class Devices(val deviceCount: Int) : Storage
        }

        data class Expansion(val slot: Int, val type: Type, val serial: String) {

            enum class Type {
                UNKNOWN, DSL_LTE, DSL_LTE_EXTERNAL_ANTENNAS, FTTH_P2P, FTTH_PON, SECURITY
            }
        }
    }

    enum class Model {
        REVOLUTION, MINI, ONE, DELTA, POP, UNKNOWN
    }

    enum class Status {
        UP, DOWN, REBOOTING, UPDATING
    }
}
