/*
 * Holds received and sent rate texts sharing one unit string id.
 */
package networkapp.presentation.common.model

import androidx.annotation.StringRes

data class NetworkRateUi(
    val rx: String,
    val tx: String,
    @StringRes val unit: Int,
)
