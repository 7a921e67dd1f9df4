/*
 * Exception that only carries the message given by its caller.
 */
package networkapp.domain.error.model

class WrongInstallCode(msg: String) : Exception(msg)
