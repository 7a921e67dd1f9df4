/*
 * Declares PortForwardingRepository as an interface with no members.
 */
package networkapp.domain.network.repository

interface PortForwardingRepository
