/*
 * Holds a dialog's title, optional message and button string resource ids, defaulting to quit and
 * cancel.
 */
package fr.evlevel.lib.ui.components.dialog.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

data class DialogUi(
    val title: ParametricStringUi,
    val message: ParametricStringUi? = null,
    val positiveButton: Int? = R.string.quit,
    val negativeButton: Int? = R.string.cancel,
)
