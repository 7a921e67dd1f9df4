/*
 * Exception that only carries the message passed to its constructor.
 */
package networkapp.domain.error.model

class StringMalformedException(msg: String) : Exception(msg)
