/*
 * Holds one display count for each of five sections as a single value.
 */
package networkapp.domain.debug.model

data class DebugDisplayCount(val home: Int,
                             val device: Int,
                             val profile: Int,
                             val network: Int,
                             val more: Int)
