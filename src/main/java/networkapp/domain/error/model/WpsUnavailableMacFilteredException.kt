/*
 * Exception that only carries the message given by its caller.
 */
package networkapp.domain.error.model

class WpsUnavailableMacFilteredException(msg: String) : Exception(msg)
