/*
 * Describes the navigation action from the notification configuration screen to the update screen,
 * with the box, target API version and result key it must carry. Reading arguments packs these
 * into a Bundle and adds a canBeDelayed flag that is always true. Equality compares the three
 * constructor values, and the hash also mixes in that flag.
 */
package networkapp.presentation.notification.configuration.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import common.presentation.update.auto.model.TargetApiVersion
import fr.evlevel.network.R
import java.io.Serializable

public class NotificationConfigurationFragmentDirections {
  public class ActionNotificationConfigurationToUpdate(
      public val box: Box,
      public val targetApiVersion: TargetApiVersion,
      public val resultKey: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_notificationConfiguration_to_update

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Box's class is checked at runtime, with Parcelable tried before Serializable. If it is
        // neither, every read of arguments throws UnsupportedOperationException rather than
        // building a partial Bundle.
        if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
          result.putParcelable("box", this.box as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
          result.putSerializable("box", this.box as Serializable)
        } else {
          throw UnsupportedOperationException(Box::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(TargetApiVersion::class.java)) {
          result.putParcelable("targetApiVersion", this.targetApiVersion as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TargetApiVersion::class.java)) {
          result.putSerializable("targetApiVersion", this.targetApiVersion as Serializable)
        } else {
          throw UnsupportedOperationException(TargetApiVersion::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("resultKey", this.resultKey)
        // canBeDelayed is not a constructor parameter, so every instance of this action sends
        // true.
        result.putBoolean("canBeDelayed", true)
        return result
      }

    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // This requires the exact same runtime class, so an instance of a subclass is never equal to
      // an instance of this class.
      if (other?.javaClass != javaClass) return false

      other as ActionNotificationConfigurationToUpdate
      if (box != other.box) return false
      if (targetApiVersion != other.targetApiVersion) return false
      if (resultKey != other.resultKey) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = box.hashCode()
      result = 31 * result + targetApiVersion.hashCode()
      result = 31 * result + resultKey.hashCode()
      // This term is the same constant for every instance, so it never tells two actions apart and
      // only shifts the hash value.
      result = 31 * result + true.hashCode()
      return result
    }

    public override fun toString(): String =
        "ActionNotificationConfigurationToUpdate(box=$box, targetApiVersion=$targetApiVersion, resultKey=$resultKey, canBeDelayed=true)"
  }
}
