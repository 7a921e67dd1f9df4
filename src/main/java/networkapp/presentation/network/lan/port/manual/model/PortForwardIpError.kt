/*
 * Outcomes of validating a manually entered port-forwarding IP address, where NONE means no error.
 */
package networkapp.presentation.network.lan.port.manual.model

enum class PortForwardIpError {
    NOT_LOCAL,
    MALFORMED,
    NONE
}
