/*
 * Pairs the on/off state of MAC filtering with the MacFilterType it uses.
 */
package networkapp.domain.common.model

data class MacFilter(
    val isEnabled: Boolean,
    val type: MacFilterType
)
