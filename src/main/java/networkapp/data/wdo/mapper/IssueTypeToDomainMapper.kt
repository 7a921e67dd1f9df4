/*
 * Translates the box's issue type, which may be null, into the domain issue type one value at a
 * time.
 */
package networkapp.data.wdo.mapper

import fr.evlevel.android.fbxosapi.api.entity.WdoIssues
import networkapp.domain.setup.model.SetupIssue

class IssueTypeToDomainMapper : (WdoIssues.Type?) -> SetupIssue.Type {
    override fun invoke(issueType: WdoIssues.Type?): SetupIssue.Type =
        when (issueType) {
            WdoIssues.Type.NO_WIFI -> SetupIssue.Type.WIFI_DISABLED
            WdoIssues.Type.NO_NON_DFS_5GHZ_PHY -> SetupIssue.Type.NO_5GHZ_NON_DFS
            WdoIssues.Type.NO_5GHZ_PHY_ENABLED -> SetupIssue.Type.NO_5GHZ_ENABLED
            WdoIssues.Type.ONGOING_WIFI_PAUSE -> SetupIssue.Type.WIFI_PAUSE_ONGOING
            WdoIssues.Type.INVALID_WIFI_SEC -> SetupIssue.Type.INVALID_ENCRYPTION
            WdoIssues.Type.WHITELIST_ON -> SetupIssue.Type.MAC_FILTER_WHITELIST_ON
            WdoIssues.Type.HIDDEN_SSID -> SetupIssue.Type.HIDDEN_SSID
            WdoIssues.Type.WIFI_5GHZ_STARTING -> SetupIssue.Type.WIFI_5GHZ_STARTING
            WdoIssues.Type.WIFI_5GHZ_FAILED -> SetupIssue.Type.WIFI_5GHZ_FAILED
            WdoIssues.Type.BRIDGE_MODE_ON -> SetupIssue.Type.BRIDGE_MODE_ON
            // Some entries are renamed on the way across, such as DFS_UNRESTRICTED becoming
            // DFS_ALLOWED and a repeater ahead of the gateway becoming NEED_GATEWAY_UPDATE.
            WdoIssues.Type.DFS_UNRESTRICTED -> SetupIssue.Type.DFS_ALLOWED
            WdoIssues.Type.UNSUPPORTED_BOX -> SetupIssue.Type.UNSUPPORTED_BOX
            WdoIssues.Type.REPEATER_AHEAD_OF_GATEWAY -> SetupIssue.Type.NEED_GATEWAY_UPDATE
            else -> SetupIssue.Type.UNKNOWN
        }
}
