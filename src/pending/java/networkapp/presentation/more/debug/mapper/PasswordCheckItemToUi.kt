/*
 * Builds the display item for one password check result. The message id comes from
 * PasswordCheckItemToMessage, and the check status picks both the icon and its tint. Only OK gets
 * the correct icon.
 */
package networkapp.presentation.more.debug.mapper

import android.content.Context

import common.presentation.common.model.PasswordCheckStatus
import common.presentation.pairing.password.prompt.mapper.PasswordCheckItemToMessage
import common.presentation.pairing.password.prompt.model.PasswordCheckResultItem
import common.presentation.pairing.password.prompt.model.PasswordCheckUi

import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R

class PasswordCheckItemToUi(private val context: Context) : (PasswordCheckResultItem) -> PasswordCheckUi.Item {
    override fun invoke(item: PasswordCheckResultItem): PasswordCheckUi.Item {
        val textId = PasswordCheckItemToMessage(item)

        // WARNING shares KO's icon, so the two statuses are told apart by tint alone.
        val iconId = when (item.status) {
            PasswordCheckStatus.OK -> R.drawable.ic_correct
            PasswordCheckStatus.KO, PasswordCheckStatus.WARNING -> R.drawable.ic_wrong
        }

        // Colors are resolved from theme attributes through the context, so the tint follows the
        // current theme. OK uses colorOk, KO uses colorError, and WARNING uses the neutral
        // colorOnBackground.
        val iconTintColor = when (item.status) {
            PasswordCheckStatus.OK -> context.resolveColor(R.attr.colorOk)
            PasswordCheckStatus.KO -> context.resolveColor(R.attr.colorError)
            PasswordCheckStatus.WARNING -> context.resolveColor(R.attr.colorOnBackground)
        }

        // The item holds the text as a resource id and the color as a resolved value, so only the
        // text is looked up later.
        return PasswordCheckUi.Item(
            textId = textId,
            iconId = iconId,
            iconTintColor = iconTintColor
        )
    }
}
