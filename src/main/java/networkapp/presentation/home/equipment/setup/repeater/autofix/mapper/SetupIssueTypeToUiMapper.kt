/*
 * Translates each domain issue type back into the presentation type and undoes the two renamings
 * made by `SetupIssueTypeToDomainMapper`. Its branches are in a different order from that table,
 * but each domain value has exactly one branch. Keeping the two tables as exact inverses lets an
 * issue pass through both layers and come back unchanged.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue
import networkapp.domain.setup.model.SetupIssue as DomainSetupIssue

internal object SetupIssueTypeToUiMapper : (DomainSetupIssue.Type) -> SetupIssue.Type {

    /**
     * The mapping is exhaustive over the domain enum, so a new domain type breaks compilation
     * until it is added here.
     */
    override fun invoke(issue: DomainSetupIssue.Type): SetupIssue.Type = when (issue) {
        DomainSetupIssue.Type.WIFI_DISABLED -> SetupIssue.Type.WIFI_DISABLED
        DomainSetupIssue.Type.NO_5GHZ_NON_DFS -> SetupIssue.Type.NO_5GHZ_NON_DFS
        DomainSetupIssue.Type.NO_5GHZ_ENABLED -> SetupIssue.Type.NO_5GHZ_ENABLED
        // `WIFI_PAUSE_ONGOING` maps back to the planning-disabled type.
        DomainSetupIssue.Type.WIFI_PAUSE_ONGOING -> SetupIssue.Type.WIFI_DISABLED_BY_PLANNING
        DomainSetupIssue.Type.INVALID_ENCRYPTION -> SetupIssue.Type.INVALID_ENCRYPTION
        DomainSetupIssue.Type.MAC_FILTER_WHITELIST_ON -> SetupIssue.Type.MAC_FILTER_WHITELIST_ON
        DomainSetupIssue.Type.HIDDEN_SSID -> SetupIssue.Type.HIDDEN_SSID
        DomainSetupIssue.Type.WIFI_5GHZ_STARTING -> SetupIssue.Type.WIFI_5GHZ_STARTING
        DomainSetupIssue.Type.BRIDGE_MODE_ON -> SetupIssue.Type.BRIDGE_MODE_ON
        DomainSetupIssue.Type.WIFI_5GHZ_FAILED -> SetupIssue.Type.WIFI_5GHZ_FAILED
        DomainSetupIssue.Type.DFS_ALLOWED -> SetupIssue.Type.DFS_ALLOWED
        DomainSetupIssue.Type.UNSUPPORTED_BOX -> SetupIssue.Type.UNSUPPORTED_BOX
        // `UNKNOWN` is mapped as an ordinary value, not as a catch-all for unhandled types.
        DomainSetupIssue.Type.UNKNOWN -> SetupIssue.Type.UNKNOWN
        // `NEED_GATEWAY_UPDATE` maps back to the box-update type.
        DomainSetupIssue.Type.NEED_GATEWAY_UPDATE -> SetupIssue.Type.NEED_BOX_UPDATE
    }
}
