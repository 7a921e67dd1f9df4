/*
 * Describes the navigation actions that lead from the box feature screens, each pairing a
 * destination id with the arguments that destination gets. Each action is a data class whose
 * arguments getter builds a fresh Bundle. Strings go in under their field names. Model objects go
 * in as Parcelable or Serializable, chosen by what their declared class implements. Callers use
 * the companion functions, which return each action as plain NavDirections and default the
 * nullable arguments to null.
 */
package fr.evlevel.presentation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.messaging.remote.model.EnrollmentMessage
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.common.model.Equipment
import networkapp.presentation.home.home.model.HomeFeature
import networkapp.presentation.network.home.model.NetworkFeature

public class BoxFeaturesDirections private constructor() {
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

  /**
   * For example, ("b1", "d7", "eth0") gives a Bundle holding boxId "b1", deviceId "d7" and
   * lanInterface "eth0".
   */
  public data class ActionGlobalDeviceDetail(
    public val boxId: String,
    public val deviceId: String,
    public val lanInterface: String
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_device_detail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        result.putString("deviceId", this.deviceId)
        result.putString("lanInterface", this.lanInterface)
        return result
      }
  }

  public data class ActionGlobalEnrollmentMessage(
    public val message: EnrollmentMessage
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_enrollmentMessage

    /**
     * Each cast runs only in the branch whose class test passed, so it cannot fail at run time;
     * the suppression only silences the warning about casting between unrelated declared types.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(EnrollmentMessage::class.java)) {
          result.putParcelable("message", this.message as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EnrollmentMessage::class.java)) {
          result.putSerializable("message", this.message as Serializable)
        } else {
          throw UnsupportedOperationException(EnrollmentMessage::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The action is nullable, and the companion factory defaults it to null.
   */
  public data class ActionGlobalHome(
    public val boxId: String,
    public val action: HomeFeature.GuestAccess?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_home

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        // The test is on HomeFeature, not on the GuestAccess type the field holds. A null action
        // is still stored under "action". If HomeFeature is neither Parcelable nor Serializable,
        // the key is left out with no error, unlike the enrollment message case.
        if (Parcelable::class.java.isAssignableFrom(HomeFeature::class.java)) {
          result.putParcelable("action", this.action as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(HomeFeature::class.java)) {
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
    public val action: NetworkFeature?
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_network

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        // This follows the home action's pattern: a null action is stored as null, and if
        // NetworkFeature is neither Parcelable nor Serializable, only boxId ends up in the Bundle.
        if (Parcelable::class.java.isAssignableFrom(NetworkFeature::class.java)) {
          result.putParcelable("action", this.action as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NetworkFeature::class.java)) {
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

  /**
   * The server defaults to null, so this detail screen can be opened with only a box id.
   */
  public data class ActionGlobalServerDetail(
    public val boxId: String,
    public val server: Equipment.Server? = null
  ) : NavDirections {
    public override val actionId: Int = R.id.action_global_server_detail

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        if (Parcelable::class.java.isAssignableFrom(Equipment.Server::class.java)) {
          result.putParcelable("server", this.server as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Equipment.Server::class.java)) {
          result.putSerializable("server", this.server as Serializable?)
        }
        return result
      }
  }

  /**
   * The factories return the NavDirections interface, so callers see only actionId and arguments;
   * because each action is a data class, two calls with the same arguments give equal objects.
   */
  public companion object {
    public fun actionGlobalDevice(boxId: String): NavDirections = ActionGlobalDevice(boxId)

    public fun actionGlobalDeviceDetail(boxId: String, deviceId: String, lanInterface: String): NavDirections =
        ActionGlobalDeviceDetail(boxId, deviceId, lanInterface)

    public fun actionGlobalEnrollmentMessage(message: EnrollmentMessage): NavDirections =
        ActionGlobalEnrollmentMessage(message)

    /**
     * Calling actionGlobalHome("b1") leaves action null. The Bundle then holds boxId "b1" and,
     * when HomeFeature is Parcelable or Serializable, a null entry under "action".
     */
    public fun actionGlobalHome(boxId: String, action: HomeFeature.GuestAccess? = null): NavDirections =
        ActionGlobalHome(boxId, action)

    public fun actionGlobalMore(boxId: String): NavDirections = ActionGlobalMore(boxId)

    public fun actionGlobalNetwork(boxId: String, action: NetworkFeature? = null): NavDirections =
        ActionGlobalNetwork(boxId, action)

    public fun actionGlobalProfile(boxId: String): NavDirections = ActionGlobalProfile(boxId)

    public fun actionGlobalServerDetail(boxId: String, server: Equipment.Server? = null): NavDirections =
        ActionGlobalServerDetail(boxId, server)
  }
}
