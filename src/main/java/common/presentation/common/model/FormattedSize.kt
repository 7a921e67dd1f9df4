/*
 * Holds a string resource, a format pattern and a numeric value for showing a size.
 */
package common.presentation.common.model

import androidx.annotation.StringRes

class FormattedSize(
    @get:StringRes val stringRes: Int,
    val pattern: String,
    val value: Double
)
