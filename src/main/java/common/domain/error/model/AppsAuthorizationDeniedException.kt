/*
 * AppsAuthorizationDeniedException wraps the supplied message text and has no extra fields.
 */
package common.domain.error.model

class AppsAuthorizationDeniedException(message: String) : Exception(message)
