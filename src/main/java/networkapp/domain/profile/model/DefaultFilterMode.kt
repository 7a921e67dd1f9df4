/*
 * Enumerates three default filter modes: ALLOWED, DENIED and WEBONLY.
 */
package networkapp.domain.profile.model

enum class DefaultFilterMode {
    ALLOWED, DENIED, WEBONLY
}
