/*
 * Lists two error constants, WRONG_FORMAT and INVALID, with no data or behaviour attached.
 */
package networkapp.presentation.network.macfilter.mac.model

enum class ManualMacError {
    WRONG_FORMAT,
    INVALID
}
