/*
 * Holds the WireGuard server settings being edited: a port and MTU that may be null, their limits,
 * and flags for the screen.
 */
package networkapp.presentation.vpn.server.config.model

data class WireGuardSettings(
	val configuration: Configuration,
	val constraints: Constraints,
	val canValidate: Boolean,
	val showPortError: Boolean,
) {
	data class Configuration(
		val port: Int?,
		val mtu: Int?,
	)

	data class Constraints(
		val portRange: IntRange,
		val recommendedMtu: Int,
		val isPortChangeRisky: Boolean,
	)
}
