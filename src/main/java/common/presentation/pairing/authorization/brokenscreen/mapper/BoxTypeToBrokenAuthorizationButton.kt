/*
 * Declares the mapping from the validate button's countdown state to its displayed text and
 * enabled flag.
 */
package common.presentation.pairing.authorization.brokenscreen.mapper

import common.presentation.pairing.authorization.brokenscreen.model.BoxBrokenValidateButtonState
import common.presentation.pairing.authorization.brokenscreen.model.BoxBrokenValidateButtonStateUi

/**
 * Subclasses supply invoke, so no mapping rule is fixed here.
 */
abstract class BoxTypeToBrokenAuthorizationButton : (BoxBrokenValidateButtonState) -> BoxBrokenValidateButtonStateUi
