package common.domain.wop.repository

/**
 * Declares no members, so it only names a type that implementations share.
 */
interface WopIdRepository
