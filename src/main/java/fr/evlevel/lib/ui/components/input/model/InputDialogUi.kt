/*
 * Describes an input dialog's texts; hint and initial text may be null, and the button label
 * defaults to the validate string.
 */
package fr.evlevel.lib.ui.components.input.model

import fr.evlevel.lib.ui.components.dialog.model.DialogUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

data class InputDialogUi(
    val topTitle: ParametricStringUi,
    val message: ParametricStringUi,
    val hint: Int?,
    val text: String?,
    val buttonText: Int = R.string.validate,
    val quitConfirmation: DialogUi
)
