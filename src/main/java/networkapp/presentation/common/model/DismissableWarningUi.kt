/*
 * Holds a dismissable warning's title, optional message and button string id.
 */
package networkapp.presentation.common.model

import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class DismissableWarningUi(
    val title: ParametricStringUi,
    val message: ParametricStringUi?,
    @StringRes val button: Int,
)
