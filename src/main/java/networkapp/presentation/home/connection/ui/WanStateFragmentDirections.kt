/*
 * Describes the two navigation actions that lead away from the WAN state screen. Each one is a
 * NavDirections that pairs an action id with a Bundle of its arguments. The Bundle is built fresh
 * every time `arguments` is read, so the data class fields are the only state kept.
 */
package networkapp.presentation.home.connection.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.ConnectionRateType
import networkapp.presentation.home.common.model.LteAggregation

/**
 * The private constructor means this class is never instantiated; only its nested action classes
 * are used.
 */
class WanStateFragmentDirections private constructor() {
  data class ActionWanStateToLteAggregation(
    public val boxId: String,
    public val lteAggregation: LteAggregation
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wanState_to_lteAggregation

    /**
     * Holds two entries: boxId as a String and lteAggregation stored under the key
     * "lteAggregation".
     */
    public override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        // The type is checked by reflection at runtime. Parcelable is tested first, so a type that
        // implements both interfaces is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(LteAggregation::class.java)) {
          result.putParcelable("lteAggregation", this.lteAggregation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LteAggregation::class.java)) {
          result.putSerializable("lteAggregation", this.lteAggregation as Serializable)
        } else {
          // This is thrown when `arguments` is read, usually at navigation time, not when the
          // action object is constructed.
          throw UnsupportedOperationException(LteAggregation::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  data class ActionWanStateToConnectionRate(
    public val boxId: String,
    public val rate: ConnectionRate,
    public val type: ConnectionRateType
  ) : NavDirections {
    public override val actionId: Int = R.id.action_wanStateToConnectionRate

    /**
     * Holds three entries: boxId, rate and type, each stored under its field name as the key.
     */
    public override val arguments: Bundle
      @SuppressWarnings("CyclomaticComplexMethod")
      get() {
        val result = Bundle()
        result.putString("boxId", this.boxId)
        if (Parcelable::class.java.isAssignableFrom(ConnectionRate::class.java)) {
          result.putParcelable("rate", this.rate as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionRate::class.java)) {
          result.putSerializable("rate", this.rate as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionRate::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // If ConnectionRateType is a Kotlin enum, it is Serializable through java.lang.Enum. It
        // then takes the second branch unless it also implements Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ConnectionRateType::class.java)) {
          result.putParcelable("type", this.type as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ConnectionRateType::class.java)) {
          result.putSerializable("type", this.type as Serializable)
        } else {
          throw UnsupportedOperationException(ConnectionRateType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
}
