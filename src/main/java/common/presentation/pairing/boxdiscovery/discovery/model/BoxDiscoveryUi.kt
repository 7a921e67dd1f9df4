/*
 * Screen state holding a string resource title and whether the cancel button shows.
 */
package common.presentation.pairing.boxdiscovery.discovery.model

import androidx.annotation.StringRes

data class BoxDiscoveryUi(
    @param:StringRes val title: Int,
    val isCancelButtonVisible: Boolean
)
