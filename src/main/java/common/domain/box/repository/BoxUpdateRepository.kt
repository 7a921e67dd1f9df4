package common.domain.box.repository

/**
 * Declares no members, so it only serves as a shared type.
 */
interface BoxUpdateRepository
