/*
 * Holds the validate button's parametric text and whether it can be pressed.
 */
package common.presentation.pairing.authorization.brokenscreen.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class BoxBrokenValidateButtonStateUi(val text: ParametricStringUi, val isEnabled: Boolean)
