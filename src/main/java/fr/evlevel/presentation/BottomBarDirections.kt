package fr.evlevel.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.main.model.HomeAction
import networkapp.presentation.main.model.NetworkAction

/**
 * The global actions to the five tabs of the bottom bar, each with the box id; Home and Network also take the
 * action the tab is to run on arrival.
 */
public class BottomBarDirections private constructor() {
  public data class ActionGlobalDevice(
    public val boxId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_device

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  public data class ActionGlobalHome(
    public val boxId: String,
    public val action: HomeAction?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_home

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        if (Parcelable::class.java.isAssignableFrom(HomeAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeAction::class.java)) {
          result.putSerializable("action", this.action as Serializable?)
        }
        return result
      }
  }

  public data class ActionGlobalMore(
    public val boxId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_more

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  public data class ActionGlobalNetwork(
    public val boxId: String,
    public val action: NetworkAction?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_network

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        if (Parcelable::class.java.isAssignableFrom(NetworkAction::class.java)) {
          result.putParcelable("action", this.action as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NetworkAction::class.java)) {
          result.putSerializable("action", this.action as Serializable?)
        }
        return result
      }
  }

  public data class ActionGlobalProfile(
    public val boxId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_profile

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        return result
      }
  }

  public companion object {
    public fun actionGlobalDevice(boxId: String): NavDirections = ActionGlobalDevice(boxId)

    public fun actionGlobalHome(boxId: String, action: HomeAction? = null): NavDirections =
        ActionGlobalHome(boxId, action)

    public fun actionGlobalMore(boxId: String): NavDirections = ActionGlobalMore(boxId)

    public fun actionGlobalNetwork(boxId: String, action: NetworkAction? = null): NavDirections =
        ActionGlobalNetwork(boxId, action)

    public fun actionGlobalProfile(boxId: String): NavDirections = ActionGlobalProfile(boxId)
  }
}
