/*
 * Describes one setup problem: its kind, whether a fix is offered, and its status (ON_ERROR,
 * LOADING, FIXED or NOT_FIXABLE). All fields are read-only, so a status change means building a
 * new SetupIssue. equals and hashCode cover all three fields.
 */
package networkapp.domain.setup.model

class SetupIssue(
    val type: Type,
    val hasFix: Boolean,
    val status: Status
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SetupIssue) return false

        if (type != other.type) return false
        if (hasFix != other.hasFix) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The Boolean adds 1 or 0, so two issues that differ only in hasFix end with hashes 31
        // apart: the 1 is multiplied by 31 when status is mixed in.
        result = 31 * result + (if (hasFix) 1 else 0)
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "SetupIssue(type=$type, hasFix=$hasFix, status=$status)"
    }

    enum class Status {
        ON_ERROR,
        LOADING,
        FIXED,
        NOT_FIXABLE,
    }

    enum class Type {
        WIFI_DISABLED,
        NO_5GHZ_NON_DFS,
        NO_5GHZ_ENABLED,
        WIFI_PAUSE_ONGOING,
        INVALID_ENCRYPTION,
        MAC_FILTER_WHITELIST_ON,
        HIDDEN_SSID,
        WIFI_5GHZ_STARTING,
        WIFI_5GHZ_FAILED,
        BRIDGE_MODE_ON,
        DFS_ALLOWED,
        UNSUPPORTED_BOX,
        NEED_GATEWAY_UPDATE,
        UNKNOWN,
    }
}
