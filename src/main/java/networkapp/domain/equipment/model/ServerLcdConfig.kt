package networkapp.domain.equipment.model

/**
 * Brightness is a plain Int; no range is enforced here. ledStrip is null on boxes without one.
 */
data class ServerLcdConfig(
 val orientation: Orientation,
 val brightness: Int,
 val isWifiKeyEnabled: Boolean,
 val orientationForced: Boolean,
 val ledStrip: LedStrip?
) {

 enum class Orientation {
  STANDARD, ROTATED_RIGHT, UPSIDE_DOWN, ROTATED_LEFT
 }

 data class LedStrip(
  val brightness: Int,
  val enabled: Boolean,
  val animation: Animation,
  val availableAnimations: Set<Animation>
 ) {

  enum class Animation {
   BREATHING, ORGANIC, STATIC, RAIN, WAVE, TRAIL, UNKNOWN
  }
 }
}
