/*
 * Gives the text shown once an issue is marked `FIXED`. It is the counterpart of the Ko label
 * mapper and has the same shape: one `when` over the type, then a `getString` lookup on the
 * `Context` passed in. `SetupIssueToLabelMapper` calls it only for the `FIXED` status.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import android.content.Context
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.autofix.model.SetupIssue

/**
 * Holds no state; the `Context` comes with each call.
 */
internal class SetupIssueResLabelOkToUiMapper : (Context, SetupIssue.Type) -> String {

    /**
     * The `when` is exhaustive, so a new type has to be added here and in the Ko mapper.
     */
    override fun invoke(context: Context, type: SetupIssue.Type): String = context.getString(
        when (type) {
            SetupIssue.Type.WIFI_DISABLED,
            SetupIssue.Type.WIFI_DISABLED_BY_PLANNING -> R.string.autoFixErrorWifiEnableOk

            SetupIssue.Type.NO_5GHZ_NON_DFS -> R.string.autoFixError5GhzOk

            SetupIssue.Type.NO_5GHZ_ENABLED -> R.string.autoFixError5GhzOk

            // This resource is the same one the Ko mapper returns, so the text does not change
            // when the issue becomes fixed.
            SetupIssue.Type.WIFI_5GHZ_STARTING -> R.string.autoFixError5GhzStarting

            SetupIssue.Type.INVALID_ENCRYPTION -> R.string.autoFixErrorBadEncryptionOk

            SetupIssue.Type.MAC_FILTER_WHITELIST_ON -> R.string.autoFixErrorMacFilterOk

            SetupIssue.Type.HIDDEN_SSID -> R.string.autoFixErrorHiddenWifiOk

            // This resource is also shared with the Ko mapper.
            SetupIssue.Type.WIFI_5GHZ_FAILED -> R.string.autoFixError5GhzFailure
            SetupIssue.Type.BRIDGE_MODE_ON -> R.string.autoFixErrorBridgeKo

            SetupIssue.Type.DFS_ALLOWED -> R.string.autoFixErrorUnknownOk

            SetupIssue.Type.UNSUPPORTED_BOX -> R.string.autoFixErrorUnsupportedBoxKo
            // `UNKNOWN` and `NEED_BOX_UPDATE` share one resource.
            SetupIssue.Type.UNKNOWN,
            SetupIssue.Type.NEED_BOX_UPDATE -> R.string.autoFixErrorUnknownOk
        },
    )
}
