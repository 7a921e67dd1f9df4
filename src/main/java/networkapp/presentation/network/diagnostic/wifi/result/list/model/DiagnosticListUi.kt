/*
 * Groups UI state for the diagnostic list; DiagnosticButton holds a button's text resource and its
 * enabled flag.
 */
package networkapp.presentation.network.diagnostic.wifi.result.list.model

import androidx.annotation.StringRes

class DiagnosticListUi {

    data class DiagnosticButton(
        @StringRes
        val textRes: Int,
        val isEnabled: Boolean
    )
}
