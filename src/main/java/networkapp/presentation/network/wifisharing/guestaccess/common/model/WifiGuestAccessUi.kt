/*
 * Holds the immutable display values for one guest access. Being a data class, it gets value
 * equality, so two instances with the same fields are equal; warning and countdown may be null.
 */
package networkapp.presentation.network.wifisharing.guestaccess.common.model

import common.presentation.common.ui.recyclerview.model.CountDownMessage
import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class WifiGuestAccessUi(
    val name: String,
    val password: String,
    val expires: ParametricStringUi,
    val accessType: Int,
    val hideButtons: Boolean,
    val warning: Int?,
    val countdown: CountDownMessage?,
    val copyLabel: ParametricStringUi,
)
