/*
 * Groups filter devices by MacFilterType; the default is an empty map, so any lookup then returns
 * null.
 */
package networkapp.domain.common.model

data class MacFilteredDevices(val host: Map<MacFilterType, List<MacFilterDevice>> = emptyMap())
