/*
 * Builds the navigation directions that leave the wake-box screen. Public companion factories wrap
 * each argument in a private data class implementing NavDirections, so callers only see the
 * interface. Each class pairs an action id with an arguments Bundle that is rebuilt on every read.
 */
package common.presentation.start.wake.process.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

/**
 * The private constructor leaves the companion functions as the only entry point.
 */
class WakeBoxFragmentDirections private constructor() {
  private data class ActionWakeBoxToFail(
    public val boxType: BoxType.Supported
  ) : NavDirections {
    public override val actionId: Int = R.id.actionWakeBoxToFail

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The check is made on the declared BoxType class, not the runtime subtype. Parcelable
        // wins over Serializable, and if BoxType is neither, the exception is thrown when
        // arguments is read during navigation.
        if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putParcelable("boxType", this.boxType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
          result.putSerializable("boxType", this.boxType as Serializable)
        } else {
          throw UnsupportedOperationException(BoxType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  private data class ActionWakeBoxToSuccess(
    public val boxId: String
  ) : NavDirections {
    public override val actionId: Int = R.id.actionWakeBoxToSuccess

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The destination reads the id back under the "boxId" key.
        result.putString("boxId", this.boxId)
        return result
      }
  }

  public companion object {
    public fun actionWakeBoxToFail(boxType: BoxType.Supported): NavDirections =
        ActionWakeBoxToFail(boxType)

    public fun actionWakeBoxToSuccess(boxId: String): NavDirections = ActionWakeBoxToSuccess(boxId)
  }
}
