/*
 * Describes navigation to the force-band screen, passing only the box id under the key "boxId";
 * actionId picks the destination and arguments supplies the bundle.
 */
package networkapp.presentation.device.list.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import fr.evlevel.network.R

public class ActionDeviceListToForceBand(
  public val boxId: String,
) : NavDirections {
  public override val actionId: Int = R.id.actionDeviceListToForceBand

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putString("boxId", this.boxId)
      return result
    }

  /**
   * Two directions are equal only when they are the same class and carry the same boxId, which
   * matches hashCode, the boxId hash alone.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ActionDeviceListToForceBand

    if (boxId != other.boxId) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = boxId.hashCode()
    return result
  }

  public override fun toString(): String = "ActionDeviceListToForceBand(boxId=$boxId)"
}
