package common.domain.box.model

/**
 * Whether a password operation on the box succeeded; subclasses tell which operation it was.
 */
open class PasswordResult(val success: Boolean)
