/*
 * Pairs a displayable exception with the box it concerns; boxId is null when there is no specific
 * box.
 */
package common.presentation.boxlist.list.model

import common.presentation.common.model.ExceptionItem

data class BoxError(
    val exception: ExceptionItem,
    val boxId: String?,
)
