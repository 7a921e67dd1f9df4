/*
 * Box pairing settings repository type that declares no members.
 */
package common.domain.pairing.repository

interface BoxPairingSettingsRepository
