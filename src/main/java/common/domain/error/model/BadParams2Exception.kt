/*
 * BadParams2Exception is kept separate from BadParamsException, though both hold only a message.
 */
package common.domain.error.model

class BadParams2Exception(message: String) : Exception(message)
