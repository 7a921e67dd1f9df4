/*
 * Exception that only carries the message given by its caller.
 */
package networkapp.domain.error.model

class WpsUnavailableNotCcmpEncryptionException(msg: String) : Exception(msg)
