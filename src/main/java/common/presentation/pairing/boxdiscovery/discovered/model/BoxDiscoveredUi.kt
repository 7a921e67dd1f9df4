/*
 * Holds the resource ids one discovered box shows; a null description means there is none.
 */
package common.presentation.pairing.boxdiscovery.discovered.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BoxDiscoveredUi(
    @DrawableRes val stateIcon: Int,
    @DrawableRes val boxImage: Int,
    @StringRes val title: Int,
    @StringRes val desc: Int?
)
