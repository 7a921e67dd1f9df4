/*
 * Models the three pairing steps start, next and stop. Each nested data class sets its own
 * operation through the private constructor, so callers never choose op directly.
 */
package fr.evlevel.android.fbxosapi.api.requestdata

internal open class HomePairingData private constructor(
    private var op: Operation,
) {
    enum class Operation {
        start,
        next,
        stop,
    }

    data class Start(
        val type: String
    ) : HomePairingData(Operation.start)

    /**
     * Next carries a session id, a page id and untyped field values.
     */
    data class Next(
        var session: Long,
        var pageid: Long,
        var fields: List<Any>,
    ) : HomePairingData(Operation.next)

    data class Stop(
        var session: Long
    ) : HomePairingData(Operation.stop)
}
