/*
 * Supplies navigation directions from the force-band loading screen to its info screen. A
 * companion factory returns a NavDirections that carries the action id and builds an argument
 * Bundle from the box id and Wi-Fi band. The band is written as Parcelable or Serializable,
 * depending on what WifiBand implements. Equality and hashing cover both fields, so two actions
 * with the same arguments compare equal.
 */
package networkapp.presentation.device.pairing.forceband.loading.ui

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import fr.evlevel.network.R

import java.io.Serializable

import networkapp.presentation.network.common.model.WifiBand

public class ForceWifiBandLoadingFragmentDirections private constructor() {
  public companion object {
    /**
     * The return type is the interface, which keeps the private implementing class hidden from
     * callers.
     */
    public fun actionForceWifiBandLoadingFragmentToInfo(boxId: String, wifiBand: WifiBand):
        NavDirections = ActionForceWifiBandLoadingFragmentToInfo(boxId, wifiBand)
  }

  private class ActionForceWifiBandLoadingFragmentToInfo(
    public val boxId: String,
    public val wifiBand: WifiBand,
  ) : NavDirections {
    override public val actionId: Int = R.id.actionForceWifiBandLoadingFragmentToInfo

    /**
     * Each read builds a new Bundle, so changes a caller makes to it do not affect later reads.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        // The check is made on the WifiBand class, not the instance. An enum passes the
        // Serializable branch, because Java enums are Serializable. A type that implements neither
        // interface makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(WifiBand::class.java)) {
          result.putParcelable("wifiBand", this.wifiBand as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(WifiBand::class.java)) {
          result.putSerializable("wifiBand", this.wifiBand as Serializable)
        } else {
          throw UnsupportedOperationException(WifiBand::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      // Comparing runtime classes means an instance of any other class, even a subclass, is never
      // equal.
      if (other?.javaClass != javaClass) return false

      other as ActionForceWifiBandLoadingFragmentToInfo

      if (boxId != other.boxId) return false
      if (wifiBand != other.wifiBand) return false

      return true
    }

    override public fun hashCode(): Int {
      var result = boxId.hashCode()
      // Combines the two field hashes in order: with boxId hashing to 2 and wifiBand to 5, the
      // result is 31 × 2 + 5 = 67.
      result = 31 * result + wifiBand.hashCode()
      return result
    }

    override public fun toString(): String =
        "ActionForceWifiBandLoadingFragmentToInfo(boxId=${boxId}, wifiBand=${wifiBand})"
  }
}
