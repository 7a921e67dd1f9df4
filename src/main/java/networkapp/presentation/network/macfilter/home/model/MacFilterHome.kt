/*
 * Pairs a MacFilter with a device count as one value.
 */
package networkapp.presentation.network.macfilter.home.model

import networkapp.presentation.network.macfilter.common.model.MacFilter

data class MacFilterHome(
    val macFilter: MacFilter,
    val deviceCount: Int,
)
