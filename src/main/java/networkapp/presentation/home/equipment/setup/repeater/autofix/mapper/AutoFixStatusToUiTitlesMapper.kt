/*
 * Maps an auto-fix status from the repeater setup to a title and a pluralized description, picking
 * either the failure texts or the success texts.
 */
package networkapp.presentation.home.equipment.setup.repeater.autofix.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.getPlural
import fr.evlevel.network.R
import networkapp.presentation.home.equipment.setup.repeater.autofix.viewmodel.RepeaterAutoFixViewModel.AutoFixStatus

class AutoFixStatusToUiTitlesMapper(
    private val context: Context
) : (AutoFixStatus) -> Pair<String, String> {
    override fun invoke(model: AutoFixStatus): Pair<String, String> {
        // with(model) makes count read from the status itself, and that count sets the plural
        // quantity for whichever description is chosen.
        return with(model) {
            // This when is the returned expression, so it must cover every status, and any new
            // status type needs a branch here. Init and Loading share the failure texts with
            // NotAutoFixable.
            when (model) {
                // Autofix KO
                is AutoFixStatus.Init,
                is AutoFixStatus.Loading,
                is AutoFixStatus.NotAutoFixable -> {
                    context.getString(R.string.autoFixTitleKo) to context.getPlural(
                        R.plurals.autoFixDescKo,
                        quantity = count
                    )
                }

                // Autofix OK
                is AutoFixStatus.Fixed -> {
                    context.getString(R.string.autoFixTitleOk) to context.getPlural(
                        R.plurals.autoFixDescOk,
                        quantity = count
                    )
                }
            }
        }
    }
}
