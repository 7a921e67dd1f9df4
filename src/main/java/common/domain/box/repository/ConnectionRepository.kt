package common.domain.box.repository

/**
 * Declares no members; it only names a type that implementations share.
 */
interface ConnectionRepository
