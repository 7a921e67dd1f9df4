/*
 * Holds one call log entry, and a companion comparator sorts entries by the new flag, then by
 * datetime.
 */
package fr.evlevel.android.fbxosapi.api.entity

data class CallLog(
    var number: String?,
    var name: String?,
    var type: Type,
    var duration: Int,
    var datetime: Long,
    var id: Long,
    var contactId: Long,
    var lineId: Long,
    val new: Boolean
) {
    enum class Type {
        missed,
        accepted,
        outgoing
    }

    /**
     * With equal flags, c1 at 200 and c2 at 100 give -100, so c1 sorts first.
     */
    companion object {
        // New entries first, then most recent first
        val COMPARATOR = Comparator { c1: CallLog, c2: CallLog ->
            if (c1.new != c2.new)
                if (c1.new) -1 else 1
            else
                (c2.datetime - c1.datetime).toInt()
        }

    }
}
