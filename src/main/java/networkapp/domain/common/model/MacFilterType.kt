/*
 * Possible MAC address filter modes, including a DISABLED state and UNKNOWN.
 */
package networkapp.domain.common.model

enum class MacFilterType {
    WHITELIST,
    BLACKLIST,
    DISABLED,
    UNKNOWN
}
