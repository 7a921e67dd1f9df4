/*
 * Pairs a box type with whether discovery found it.
 */
package common.presentation.pairing.boxtype.model

import common.presentation.common.model.BoxType

data class BoxTypeSelection(
    val type: BoxType,
    val isDiscovered: Boolean,
)
