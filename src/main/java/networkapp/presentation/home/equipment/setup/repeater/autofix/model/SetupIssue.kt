/*
 * One problem found while setting up a repeater, recorded as its kind, its progress state and
 * whether it can be repaired, with the allowed kinds and states held in the nested enums.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.model

data class SetupIssue(val type: Type, val status: Status, val canFix: Boolean) {
    enum class Type {
        WIFI_DISABLED,
        WIFI_DISABLED_BY_PLANNING,
        NO_5GHZ_NON_DFS,
        NO_5GHZ_ENABLED,
        WIFI_5GHZ_STARTING,
        INVALID_ENCRYPTION,
        MAC_FILTER_WHITELIST_ON,
        HIDDEN_SSID,
        WIFI_5GHZ_FAILED,
        BRIDGE_MODE_ON,
        DFS_ALLOWED,
        UNSUPPORTED_BOX,
        NEED_BOX_UPDATE,
        UNKNOWN,
    }

    enum class Status {
        ON_ERROR,
        PENDING,
        FIXED,
        NOT_FIXABLE,
    }
}
