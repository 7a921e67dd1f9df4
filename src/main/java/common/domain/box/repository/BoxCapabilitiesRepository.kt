package common.domain.box.repository

/**
 * Declares no members, so it only names a type that implementations share.
 */
interface BoxCapabilitiesRepository
