/*
 * Describes an equipment details header: icon, status, a name with a string-resource fallback for
 * a null name, and up to three optional buttons.
 */
package networkapp.presentation.home.details.common.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EquipmentHeaderDetailsUi(
    @DrawableRes
    val iconRes: Int,
    val status: EquipmentStatusUi,
    val name: String?,
    @StringRes
    val fallbackName: Int,
    val actionButton1: ActionButton? = null,
    val actionButton2: ActionButton? = null,
    val infoButton: ActionButton? = null,
) {
    data class ActionButton private constructor(
        val id: String,
        @StringRes val label: Int,
        @DrawableRes val iconRes: Int,
        val isEnabled: Boolean,
    ) {
        /**
         * Callers pass label first, but equality and componentN follow the private id-first
         * constructor.
         */
        constructor(
            @StringRes label: Int,
            @DrawableRes iconRes: Int,
            id: String,
            isEnabled: Boolean,
        ) : this(id, label, iconRes, isEnabled)
    }
}
