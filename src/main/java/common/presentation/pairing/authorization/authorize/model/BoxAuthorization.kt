/*
 * Box type plus start time and total duration, which defaults to 90000.
 */
package common.presentation.pairing.authorization.authorize.model

import common.presentation.common.model.BoxType

data class BoxAuthorization(
    val boxType: BoxType.Supported,
    val totalDuration: Long = 90000L,
    val startDate: Long
)
