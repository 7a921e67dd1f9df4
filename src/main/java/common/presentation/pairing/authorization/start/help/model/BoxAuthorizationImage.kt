/*
 * Parcelable holder for the one drawable id that the help page binder sets on its image view.
 */
package common.presentation.pairing.authorization.start.help.model

import androidx.annotation.DrawableRes
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import kotlinx.parcelize.Parcelize

@Parcelize
data class BoxAuthorizationImage(
    @DrawableRes val imageRes: Int
) : AdviceUi.Page.Content.CustomLayout.CustomUi
