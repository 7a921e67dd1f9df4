/*
 * Translates each presentation issue type into its domain type, one value to one value. Most names
 * match, but two differ: `WIFI_DISABLED_BY_PLANNING` becomes `WIFI_PAUSE_ONGOING`, and
 * `NEED_BOX_UPDATE` becomes `NEED_GATEWAY_UPDATE`. `SetupIssueTypeToUiMapper` holds the reverse
 * table, so a change here has to be repeated there for round trips to hold.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue
import networkapp.domain.setup.model.SetupIssue as DomainSetupIssue

internal object SetupIssueTypeToDomainMapper : (SetupIssue.Type) -> DomainSetupIssue.Type {

    /**
     * There is no `else` branch, so a new value fails compilation here instead of quietly falling
     * into `UNKNOWN`.
     */
    override fun invoke(issue: SetupIssue.Type): DomainSetupIssue.Type = when (issue) {
        SetupIssue.Type.WIFI_DISABLED -> DomainSetupIssue.Type.WIFI_DISABLED
        // The name differs between the two layers.
        SetupIssue.Type.WIFI_DISABLED_BY_PLANNING -> DomainSetupIssue.Type.WIFI_PAUSE_ONGOING
        SetupIssue.Type.NO_5GHZ_NON_DFS -> DomainSetupIssue.Type.NO_5GHZ_NON_DFS
        SetupIssue.Type.NO_5GHZ_ENABLED -> DomainSetupIssue.Type.NO_5GHZ_ENABLED
        SetupIssue.Type.WIFI_5GHZ_STARTING -> DomainSetupIssue.Type.WIFI_5GHZ_STARTING
        SetupIssue.Type.INVALID_ENCRYPTION -> DomainSetupIssue.Type.INVALID_ENCRYPTION
        SetupIssue.Type.MAC_FILTER_WHITELIST_ON -> DomainSetupIssue.Type.MAC_FILTER_WHITELIST_ON
        SetupIssue.Type.HIDDEN_SSID -> DomainSetupIssue.Type.HIDDEN_SSID
        SetupIssue.Type.UNSUPPORTED_BOX -> DomainSetupIssue.Type.UNSUPPORTED_BOX
        // The name differs between the two layers.
        SetupIssue.Type.NEED_BOX_UPDATE -> DomainSetupIssue.Type.NEED_GATEWAY_UPDATE
        SetupIssue.Type.WIFI_5GHZ_FAILED -> DomainSetupIssue.Type.WIFI_5GHZ_FAILED
        SetupIssue.Type.BRIDGE_MODE_ON -> DomainSetupIssue.Type.BRIDGE_MODE_ON
        SetupIssue.Type.DFS_ALLOWED -> DomainSetupIssue.Type.DFS_ALLOWED
        SetupIssue.Type.UNKNOWN -> DomainSetupIssue.Type.UNKNOWN
    }
}
