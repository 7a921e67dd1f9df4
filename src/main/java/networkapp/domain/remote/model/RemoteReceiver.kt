/*
 * Holds a receiver's IP address, port and a model name that may be null.
 */
package networkapp.domain.remote.model

data class RemoteReceiver(val ip: String, val port: Int, val model: String?)
