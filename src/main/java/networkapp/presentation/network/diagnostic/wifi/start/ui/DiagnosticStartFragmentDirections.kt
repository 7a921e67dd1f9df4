/*
 * Builds the navigation directions that leave the diagnostic start screen, for three actions:
 * processing, WAN down and Wi-Fi activation. The outer constructor and both data classes are
 * private, so callers reach them only through the companion factory functions. Each direction
 * pairs an action id from R.id with an arguments Bundle, and that Bundle is rebuilt every time
 * arguments is read.
 */
package networkapp.presentation.network.diagnostic.wifi.start.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import fr.evlevel.network.R

import java.io.Serializable

import networkapp.presentation.network.common.model.WifiState

class DiagnosticStartFragmentDirections private constructor() {
  private data class ActionStartToDiagnosticProcessing(
    public val boxId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionStartToDiagnosticProcessing

    public override val arguments: Bundle
      get() {
        // A fresh Bundle on each read means a caller that changes the returned Bundle does not
        // alter later reads.
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  private data class ActionToWifiActivation(
    public val boxId: String,
    public val toolbarTitle: String,
    public val resultKey: String = RESULT_KEY,
    public val state: WifiState.Disabled?
  ) : NavDirections {
    public override val actionId: Int = R.id.actionToWifiActivation

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putString("toolbarTitle", this.toolbarTitle)
        result.putString("resultKey", this.resultKey)
        // The check is made on WifiState, not on WifiState.Disabled, so which branch is taken
        // depends only on the parent type. A null state is still stored under "state" as a null
        // value. If WifiState implements neither interface, reading arguments throws instead of
        // navigating.
        if (Parcelable::class.java.isAssignableFrom(WifiState::class.java)) {
          result.putParcelable("state", this.state as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(WifiState::class.java)) {
          result.putSerializable("state", this.state as Serializable?)
        } else {
          throw UnsupportedOperationException(WifiState::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * The factory never passes resultKey, so every Wi-Fi activation direction carries this key in
     * "resultKey".
     */
    private const val RESULT_KEY: String = "x-DiagnosticStartFragment-wifi-activation-result"

    public fun actionStartToDiagnosticProcessing(boxId: String): NavDirections =
        ActionStartToDiagnosticProcessing(boxId)

    /**
     * This action has no arguments, so a plain action-only direction is enough.
     */
    public fun actionStartToWanDown(): NavDirections = ActionOnlyNavDirections(R.id.actionStartToWanDown)

    public fun actionToWifiActivation(
      boxId: String,
      toolbarTitle: String,
      state: WifiState.Disabled?
    ): NavDirections = ActionToWifiActivation(boxId, toolbarTitle, state = state)
  }
}
