/*
 * Models a firmware release as immutable data: a version, a date, notes and the server models it
 * targets, with each part nested as its own type.
 */
package networkapp.domain.box.model

import java.util.Date

/**
 * One firmware release: its version, release date, notes and the server models it targets.
 */
data class Changelog(
    val firmwareVersion: FirmwareVersion,
    val releaseTimestamp: Date,
    val notes: List<Note>,
    val serverTargets: List<Target.Server>
) {

    /**
     * The order value is only stored here; nothing in this model sorts notes by it, so a caller
     * that needs that order must sort.
     */
    data class Note(
        val order: Int,
        val type: Type,
        val description: String
    ) {
        enum class Type {
            FEATURES, FIXES, IMPROVEMENTS
        }
    }

    class Target {
        /**
         * Being sealed, a when over Server can be exhaustive; each model is a singleton data
         * object, so each has one instance and prints its name.
         */
        sealed class Server {
            data object Delta : Server()
            data object Ultra : Server()
            data object One : Server()
            data object Mini : Server()
            data object Revolution : Server()
            data object Pop : Server()
        }
    }
}
