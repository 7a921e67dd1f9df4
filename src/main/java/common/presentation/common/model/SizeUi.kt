/*
 * Holds an already formatted size string together with the string resource for its unit.
 */
package common.presentation.common.model

import androidx.annotation.StringRes

class SizeUi(
    val value: String,
    @get:StringRes val unitRes: Int,
)
