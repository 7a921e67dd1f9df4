/*
 * BadParamsException is a message-carrying Exception subclass that declares no members of its own.
 */
package common.domain.error.model

class BadParamsException(message: String) : Exception(message)
