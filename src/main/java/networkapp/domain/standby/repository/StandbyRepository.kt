/*
 * Declares an empty repository contract with no members.
 */
package networkapp.domain.standby.repository

interface StandbyRepository
