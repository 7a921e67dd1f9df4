/*
 * Turns a setup issue type into the text shown while that issue is still unresolved. It picks a
 * string resource in one `when` and reads it through the `Context` given on each call.
 * `SetupIssueToLabelMapper` uses it for issues that are pending, on error or not fixable.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue

/**
 * Holds no state, so one instance can serve every issue; the `Context` is passed per call instead
 * of being kept.
 */
internal class SetupIssueResLabelKoToUiMapper : (Context, SetupIssue.Type) -> String {

    /**
     * The `when` has no `else` branch, so a new `SetupIssue.Type` value stops compilation here
     * until it is given a string.
     */
    override fun invoke(context: Context, type: SetupIssue.Type): String = context.getString(
        when (type) {
            // Both kinds of disabled Wi-Fi share one message.
            SetupIssue.Type.WIFI_DISABLED,
            SetupIssue.Type.WIFI_DISABLED_BY_PLANNING -> R.string.autoFixErrorWifiEnableKo

            // `NO_5GHZ_NON_DFS` and `NO_5GHZ_ENABLED` resolve to the same string.
            SetupIssue.Type.NO_5GHZ_NON_DFS -> R.string.autoFixError5GhzKo

            SetupIssue.Type.NO_5GHZ_ENABLED -> R.string.autoFixError5GhzKo

            SetupIssue.Type.WIFI_5GHZ_STARTING -> R.string.autoFixError5GhzStarting

            SetupIssue.Type.INVALID_ENCRYPTION -> R.string.autoFixErrorBadEncryptionKo

            SetupIssue.Type.MAC_FILTER_WHITELIST_ON -> R.string.autoFixErrorMacFilterKo

            SetupIssue.Type.HIDDEN_SSID -> R.string.autoFixErrorHiddenWifiKo

            SetupIssue.Type.WIFI_5GHZ_FAILED -> R.string.autoFixError5GhzFailure
            SetupIssue.Type.BRIDGE_MODE_ON -> R.string.autoFixErrorBridgeKo

            // `DFS_ALLOWED` shows the same text as `UNKNOWN`.
            SetupIssue.Type.DFS_ALLOWED -> R.string.autoFixErrorUnknownKo

            SetupIssue.Type.UNSUPPORTED_BOX -> R.string.autoFixErrorUnsupportedBoxKo

            SetupIssue.Type.NEED_BOX_UPDATE -> R.string.autoFixErrorNeedBoxUpdateKo

            SetupIssue.Type.UNKNOWN -> R.string.autoFixErrorUnknownKo
        },
    )
}
