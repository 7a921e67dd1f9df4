/*
 * Carries the remaining time from which the validate button's display is derived.
 */
package common.presentation.pairing.authorization.brokenscreen.model

data class BoxBrokenValidateButtonState(val remainingTime: Long)
