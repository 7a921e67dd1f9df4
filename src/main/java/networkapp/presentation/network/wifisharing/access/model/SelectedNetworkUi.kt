/*
 * Plain value holder for a network's name, password and band label.
 */
package networkapp.presentation.network.wifisharing.access.model

import fr.evlevel.lib.ui.core.model.ParametricStringUi

data class SelectedNetworkUi(
    val name: String,
    val password: String,
    val band: ParametricStringUi
)
