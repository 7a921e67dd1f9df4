/*
 * Shared dialog model that shows the quit confirmation text resource, with no format arguments and
 * its boolean flag set to false.
 */
package common.presentation.common.model

import fr.evlevel.lib.ui.components.dialog.model.DialogUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

val QuitConfirmationDialogUi: DialogUi = DialogUi(
    ParametricStringUi(
        ParametricStringUi.StringResource(R.string.quit_confirmation_desc),
        arrayOf<Any>().toList(),
        false
    )
)
