/*
 * Models each kind of network equipment as a sealed hierarchy: stations (cameras, players),
 * gateways (repeaters, servers) and phones. Each kind has an id and a shared Status, and most wrap
 * a domain payload of the same name. Callers change status through copyState, but only Camera,
 * Player and Repeater take the new state.
 */
package networkapp.domain.equipment.model

import networkapp.domain.common.model.AccessPoint

sealed interface Equipment {
    val id: String
    val state: Status

    /**
     * Returns equipment carrying the given status; some types keep their own state, so callers
     * must use the returned value.
     */
    fun copyState(newState: Status): Equipment

    sealed interface Station : Equipment {

        data class Camera(
            override val id: String,
            override val state: Status,
            val payload: networkapp.domain.equipment.model.Camera,
            val isLiveFeedAppAvailable: Boolean,
        ) : Station {
            /**
             * Declared in the body, so it is always false and left out of the generated equals,
             * hashCode, copy and toString.
             */
            val usageWarning: Boolean = false
            /**
             * Read from the payload at construction; copy keeps the payload, so this keeps
             * matching it.
             */
            val accessPoint: AccessPoint? = payload.accessPoint
            override fun copyState(newState: Status): Equipment = copy(state = newState)
        }

        data class Player(
            override val id: String,
            override val state: Status,
            val payload: networkapp.domain.equipment.model.Player,
            val isTvAppAvailable: Boolean,
            val isTvAppSupported: Boolean,
            val remoteControl: RemoteControl,
            val tvAppType: PlayerTvAppType?,
        ) : Station {
            val usageWarning: Boolean = false
            val accessPoint = payload.accessPoint

            enum class PlayerTvAppType {
                EVLEVEL_TV, OQEE
            }
            override fun copyState(newState: Status): Equipment = copy(state = newState)
        }
    }

    sealed interface Gateway : Equipment {

        data class Repeater(
            override val id: String,
            override val state: Status,
            val payload: networkapp.domain.equipment.model.Repeater,
            val usageWarning: Boolean,
        ) : Gateway {
            override fun copyState(newState: Status): Equipment = copy(state = newState)
        }

        data class Server(
            override val id: String,
            override val state: Status,
            val payload: networkapp.domain.equipment.model.Server?,
        ) : Gateway {
            val usageWarning: Boolean = false

            /**
             * Whether the firmware changelogs can be shown for this server: they target every known server model
             * (FirmwareUseCase.getChangelogs), so only a server of unknown model, or not read yet, has none.
             */
            val isChangelogSupported: Boolean
                get() = payload != null && payload.model !is networkapp.domain.equipment.model.Server.Model.Unknown

            /**
             * Ignores the new state and returns the same instance.
             */
            override fun copyState(newState: Status): Equipment = this

            /**
             * Combines id, state and payload like the generated hashCode, then folds in
             * usageWarning. Since usageWarning is always false, that step only multiplies by 31: a
             * base of 5 gives 155.
             */
            override fun hashCode(): Int {
                val base = (id.hashCode() * 31 + state.hashCode()) * 31 + (payload?.hashCode() ?: 0)
                return base * 31 + (if (usageWarning) 1 else 0)
            }

            /**
             * Adds usageWarning, which the generated toString omits because it is a body property.
             */
            override fun toString(): String =
                "Server(id=$id, state=$state, payload=$payload, usageWarning=$usageWarning)"
        }
    }

    sealed class Phone(override val id: String) : Equipment {
        /**
         * Fixed for every phone, so copyState never changes it.
         */
        final override val state: Status = Status.CONNECTED
        override fun copyState(newState: Status): Equipment = this

        /**
         * Offline and Online rebuild an equal phone on copyState, because the state lives in Phone
         * and cannot be passed in.
         */
        data class Offline(override val id: String, val capabilities: PhoneCapabilities) : Phone(id) {
            override fun copyState(newState: Status): Equipment = Offline(id, capabilities)
        }

        data class Online(override val id: String, val payload: networkapp.domain.equipment.model.Phone, val capabilities: PhoneCapabilities) : Phone(id) {
            override fun copyState(newState: Status): Equipment = Online(id, payload, capabilities)
        }
    }

    enum class Status {
        DISCONNECTED, INTERNET_DOWN, REBOOTING, UPDATING, CONNECTED, PAUSED, UNKNOWN
    }
}
