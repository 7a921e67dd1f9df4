/*
 * Models a box as an immutable value in which id, model and capabilities are set while Info and
 * Details are nullable. Details holds the runtime state, with closed hierarchies for storage
 * support and warnings and a list of expansion cards. Model is a sealed hierarchy where Ultra
 * groups two variants, so an exhaustive `when` must cover every leaf or Ultra as a whole.
 */
package networkapp.domain.equipment.model

import common.domain.box.model.BoxCapabilities

/**
 * Infos and details may be null, so only id, model and capabilities are always present.
 */
data class Server(
    val id: String,
    val model: Model,
    val capabilities: BoxCapabilities,
    val infos: Info?,
    val details: Details?
) {

    /**
     * Info carries its own model beside Server.model, and nothing here keeps the two equal.
     */
    data class Info(
        val firmwareVersion: String,
        val serial: String,
        val mac: String,
        val model: Model
    )

    data class Details(
        val uptimeVal: Long,
        val extensions: List<Expansion>,
        val status: Status,
        val ipv4: String?,
        val ipv6: String?,
        val isWifiLcdKeyEnabled: Boolean?,
        val isOrientationFlipped: Boolean?,
        val storage: Storage,
        val warnings: List<Warning>,
        val canShutdownRemotely: Boolean
    ) {

        /**
         * deviceCount has no range check, so zero or negative values pass through.
         */
        sealed interface Storage {

            object Unsupported : Storage

            data class Devices(val deviceCount: Int) : Storage
        }

        /**
         * Warnings sit in a List, so duplicates are kept as given.
         */
        sealed interface Warning {

            object HasStorage : Warning

            object HasUpdate : Warning
        }

        /**
         * slot is a plain Int with no bounds check.
         */
        data class Expansion(val slot: Int, val type: Type, val serial: String) {

            enum class Type {
                UNKNOWN, DSL_LTE, DSL_LTE_EXTERNAL_ANTENNAS, FTTH_P2P, FTTH_PON, SECURITY
            }
        }
    }

    sealed class Model {
        object Revolution : Model()
        object Mini : Model()
        object One : Model()
        object Delta : Model()
        object Pop : Model()

        /**
         * `is Model.Ultra` matches both Regular and Anniversary.
         */
        sealed class Ultra : Model() {
            object Regular : Ultra()
            object Anniversary : Ultra()
        }

        object Unknown : Model()
    }

    enum class Status {
        UP, DOWN, REBOOTING, UPDATING
    }
}
