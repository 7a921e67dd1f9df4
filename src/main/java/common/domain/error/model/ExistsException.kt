/*
 * ExistsException takes no arguments, and every instance carries the same fixed message.
 */
package common.domain.error.model

class ExistsException : Exception(
    "The resource already exist"
)
