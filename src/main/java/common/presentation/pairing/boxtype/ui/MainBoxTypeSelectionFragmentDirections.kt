/*
 * Describes the three navigation actions that leave the box type selection screen. Each nested
 * class is an immutable NavDirections value that pairs a fixed action id with a Bundle holding its
 * arguments. A caller builds one of these classes and passes it to the navigation controller,
 * which reads actionId and arguments. The bundle is rebuilt on every read, and each argument is
 * stored as Parcelable or Serializable depending on a runtime check of its declared class.
 * Equality and hashing use only the constructor values, so two directions with equal arguments
 * compare equal.
 */
package common.presentation.pairing.boxtype.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import common.presentation.common.model.Box
import common.presentation.common.model.BoxType

import fr.evlevel.network.R

import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the action
 * types.
 */
public class MainBoxTypeSelectionFragmentDirections private constructor() {
  public class ActionBoxTypeSelectionToWifiCheck(
    public val boxType: BoxType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_boxTypeSelection_to_wifiCheck

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check tests the declared class, not the instance, so a given BoxType always takes
        // the same branch. Parcelable wins when a type implements both. The key "boxType" must
        // match the argument name that the destination reads.
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        }
        else {
          // This is reached only when BoxType is neither Parcelable nor Serializable. A Kotlin
          // enum takes the Serializable branch, because java.lang.Enum implements Serializable.
          throw UnsupportedOperationException(BoxType::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBoxTypeSelectionToWifiCheck) return false

      if (boxType != other.boxType) return false

      return true
    }

    override fun hashCode(): Int {
      return boxType.hashCode()
    }

    override fun toString(): String = "ActionBoxTypeSelectionToWifiCheck(boxType=${boxType})"
  }

  public class ActionBoxTypeSelectionToBoxDiscovered(
    public val box: Box?,
    public val expectedBoxType: BoxType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_boxTypeSelection_to_boxDiscovered

    /**
     * Each value goes under its own key, box first and then expectedBoxType. If Box fails the type
     * check, the exception is thrown before expectedBoxType is looked at.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
          result.putParcelable("box", this.box as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
          result.putSerializable("box", this.box as Serializable)
        }
        else {
          throw UnsupportedOperationException(Box::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("expectedBoxType", this.expectedBoxType as
              Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("expectedBoxType", this.expectedBoxType as
              Serializable)
        }
        else {
          throw UnsupportedOperationException(BoxType::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBoxTypeSelectionToBoxDiscovered) return false

      // The == comparison is null-aware, so two directions that both have a null box are still
      // equal when their expected types match.
      if (box != other.box) return false
      if (expectedBoxType != other.expectedBoxType) return false

      return true
    }

    override fun hashCode(): Int {
      // Kotlin's hashCode on a nullable receiver returns 0 for null. For example, a null box with
      // an expectedBoxType hash of 7 gives 31 * 0 + 7 = 7.
      var result = box.hashCode()
      result = 31 * result + expectedBoxType.hashCode()
      return result
    }

    override fun toString(): String =
        "ActionBoxTypeSelectionToBoxDiscovered(box=${box}, expectedBoxType=${expectedBoxType})"
  }

  /**
   * This has the same argument shape and key as the wifi-check action, but points to a different
   * action id.
   */
  public class ActionBoxTypeSelectionToUnsupportedBoxInfo(
    public val boxType: BoxType
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_boxTypeSelection_to_unsupportedBoxInfo

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        }
        else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        }
        else {
          throw UnsupportedOperationException(BoxType::class.java.name +
                  " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionBoxTypeSelectionToUnsupportedBoxInfo) return false

      if (boxType != other.boxType) return false

      return true
    }

    override fun hashCode(): Int {
      return boxType.hashCode()
    }

    override fun toString(): String = "ActionBoxTypeSelectionToUnsupportedBoxInfo(boxType=${boxType})"
  }
}
