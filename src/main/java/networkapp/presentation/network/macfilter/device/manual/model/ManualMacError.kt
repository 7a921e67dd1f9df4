/*
 * Enumerates two error cases, WRONG_FORMAT and INVALID, for manual MAC entry.
 */
package networkapp.presentation.network.macfilter.device.manual.model

enum class ManualMacError {
    WRONG_FORMAT,
    INVALID
}
