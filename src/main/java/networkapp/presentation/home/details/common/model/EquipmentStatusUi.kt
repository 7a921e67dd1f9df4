/*
 * Pairs a theme color attribute with a status label string resource.
 */
package networkapp.presentation.home.details.common.model

import androidx.annotation.AttrRes
import androidx.annotation.StringRes

data class EquipmentStatusUi(
    @AttrRes val colorAttr: Int,
    @StringRes val labelRes: Int,
)
