package fr.evlevel.presentation

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import networkapp.presentation.main.model.HomeAction
import networkapp.presentation.main.model.NetworkAction

/**
 * The global actions to the five tabs of the bottom bar, each with the box id; Home and Network also take the
 * action the tab is to run on arrival (a Serializable), the other three are the app graph's own (BoxFeaturesDirections).
 */
public class BottomBarDirections private constructor() {
  public data class ActionGlobalHome(
    public val boxId: String,
    public val action: HomeAction?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_home

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putSerializable("action", this.action)
        return result
      }
  }

  public data class ActionGlobalNetwork(
    public val boxId: String,
    public val action: NetworkAction?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_network

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putSerializable("action", this.action)
        return result
      }
  }

  public companion object {
    public fun actionGlobalDevice(boxId: String): NavDirections = BoxFeaturesDirections.actionGlobalDevice(boxId)

    public fun actionGlobalHome(boxId: String, action: HomeAction? = null): NavDirections =
        ActionGlobalHome(boxId, action)

    public fun actionGlobalMore(boxId: String): NavDirections = BoxFeaturesDirections.actionGlobalMore(boxId)

    public fun actionGlobalNetwork(boxId: String, action: NetworkAction? = null): NavDirections =
        ActionGlobalNetwork(boxId, action)

    public fun actionGlobalProfile(boxId: String): NavDirections = BoxFeaturesDirections.actionGlobalProfile(boxId)
  }
}
