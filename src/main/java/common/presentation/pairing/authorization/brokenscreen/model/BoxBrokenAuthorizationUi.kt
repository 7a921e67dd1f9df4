/*
 * Holds the texts, animation and progress value the broken-screen authorization step renders.
 */
package common.presentation.pairing.authorization.brokenscreen.model

import androidx.annotation.RawRes
import androidx.annotation.StringRes

data class BoxBrokenAuthorizationUi(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @RawRes val animation: Int,
    val progression: Float,
)
