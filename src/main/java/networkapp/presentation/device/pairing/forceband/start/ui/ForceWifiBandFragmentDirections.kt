/*
 * Navigation directions out of the force-band screen. Each nested class pairs an action id with an
 * argument Bundle built from its constructor values plus one fixed argument. ForceWifiBandToUpdate
 * carries a box and a target API version and always adds canBeDelayed = true.
 * ActionForceBandToForceWifiBandLoadingFragment carries a box id and always adds forceWifiBand =
 * WifiBand._2_4G. Equality compares only constructor values, because the fixed arguments never
 * differ between instances.
 */
package networkapp.presentation.device.pairing.forceband.start.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import common.presentation.update.auto.model.TargetApiVersion
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.network.common.model.WifiBand

object ForceWifiBandFragmentDirections {
  public class ForceWifiBandToUpdate(
    public val box: Box,
    public val targetApiVersion: TargetApiVersion
  ) : NavDirections {
    override val actionId: Int
        get() = R.id.forceWifiBandToUpdate

    override val arguments: Bundle
        get() {
          val result = Bundle()
          // The checks test the declared classes, not the runtime values, so every call takes the
          // same branch. Parcelable wins when a class implements both interfaces. A class that
          // implements neither makes every read of arguments throw.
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

          // This value is fixed for the action, so it is not a constructor parameter and plays no
          // part in equals.
          result.putBoolean("canBeDelayed", true)
          return result
        }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ForceWifiBandToUpdate) {
        return false
      }
      if (box != other.box) {
        return false
      }
      if (targetApiVersion != other.targetApiVersion) {
        return false
      }
      return true
    }

    /**
     * Boolean true hashes to 1231, so the result is 31 * (31 * box.hashCode() +
     * targetApiVersion.hashCode()) + 1231. Equal instances therefore still get equal hashes.
     */
    override fun hashCode(): Int {
      var result = box.hashCode()
      result = 31 * result + targetApiVersion.hashCode()
      result = 31 * result + true.hashCode()
      return result
    }

    override fun toString(): String =
        "ForceWifiBandToUpdate(box=$box, targetApiVersion=$targetApiVersion, canBeDelayed=true)"
  }

  public class ActionForceBandToForceWifiBandLoadingFragment(
    public val boxId: String,
  ) : NavDirections {
    override val actionId: Int
        get() = R.id.action_forceBand_to_forceWifiBandLoadingFragment

    override val arguments: Bundle
        get() {
          val result = Bundle()
          result.putString("boxId", this.boxId)
          // The boxId string is stored either way. If WifiBand is neither Parcelable nor
          // Serializable, this method adds no forceWifiBand entry and does not throw, unlike the
          // update action.
          if (Parcelable::class.java.isAssignableFrom(WifiBand::class.java)) {
            result.putParcelable("forceWifiBand", WifiBand._2_4G as Parcelable)
          } else if (Serializable::class.java.isAssignableFrom(WifiBand::class.java)) {
            result.putSerializable("forceWifiBand", WifiBand._2_4G as Serializable)
          }

          return result
        }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionForceBandToForceWifiBandLoadingFragment) {
        return false
      }
      if (boxId != other.boxId) {
        return false
      }
      return true
    }

    /**
     * The constant band's hash is the same for every instance, so two actions with equal box ids
     * always hash alike.
     */
    override fun hashCode(): Int {
      var result = boxId.hashCode()
      result = 31 * result + WifiBand._2_4G.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionForceBandToForceWifiBandLoadingFragment(boxId=$boxId, forceWifiBand=${WifiBand._2_4G})"
  }
}
