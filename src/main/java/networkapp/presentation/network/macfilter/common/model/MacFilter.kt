/*
 * Presentation state of a MAC filter: whether it is on, and its type.
 */
package networkapp.presentation.network.macfilter.common.model

import networkapp.presentation.network.common.model.MacFilterType

data class MacFilter(
    val isEnabled: Boolean,
    val type: MacFilterType
)
