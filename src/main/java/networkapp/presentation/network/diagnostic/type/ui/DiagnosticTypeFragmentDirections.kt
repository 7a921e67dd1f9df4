/*
 * Builds the navigation directions that leave the diagnostic type screen. Each action pairs a
 * navigation action id with a Bundle holding the box id. The companion factories return them as
 * plain NavDirections.
 */
package networkapp.presentation.network.diagnostic.type.ui

import android.os.Bundle

import androidx.navigation.NavDirections

import fr.evlevel.network.R

public class DiagnosticTypeFragmentDirections private constructor() {
  public data class ActionDiagnosticTypeToWifiDiagnostic(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_diagnosticType_to_wifi_diagnostic

    /**
     * A new Bundle is built on each read. The boxId key must match the argument name the
     * destination reads.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  public data class ActionDiagnosticTypeToStationDiagnostic(
    public val boxId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_diagnosticType_to_station_diagnostic

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  public companion object {
    public fun actionDiagnosticTypeToWifiDiagnostic(boxId: String): NavDirections =
        ActionDiagnosticTypeToWifiDiagnostic(boxId)

    public fun actionDiagnosticTypeToStationDiagnostic(boxId: String): NavDirections =
        ActionDiagnosticTypeToStationDiagnostic(boxId)
  }
}
