/*
 * Immutable display state for the network selector header; band is null when no label is shown.
 */
package networkapp.presentation.network.wifisharing.common.model

import androidx.annotation.StringRes

import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class NetworkSelectorUi(
    val name: String,
    @StringRes val title: Int,
    val band: ParametricStringUi?,
    val isClickable: Boolean,
)
