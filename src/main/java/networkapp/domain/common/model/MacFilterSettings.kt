/*
 * Bundles the MAC filter's state with the filter devices it covers.
 */
package networkapp.domain.common.model

data class MacFilterSettings(
    val macFilter: MacFilter,
    val devices: List<MacFilterDevice>
)
