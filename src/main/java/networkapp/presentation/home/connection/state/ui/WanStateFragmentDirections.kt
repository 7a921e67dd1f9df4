/*
 * Defines the navigation actions that lead from the WAN state screen to the connection log, the
 * LTE aggregation view and the connection rate view. Each nested data class pairs a fixed action
 * id with its argument values. Its arguments getter builds a new Bundle on every read, keyed by
 * argument name. Non-string values are stored as Parcelable or Serializable, depending on a
 * runtime check of their class, and a type that is neither makes the getter throw. The outer class
 * has a private constructor and no members of its own, so it serves only as a namespace.
 */
package networkapp.presentation.home.connection.state.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.home.common.model.ConnectionRate
import networkapp.presentation.home.common.model.ConnectionRateType
import networkapp.presentation.home.common.model.LteAggregation

class WanStateFragmentDirections private constructor() {

    /**
     * Carries only the box id; as a data class, two instances with the same id are equal.
     */
    data class ActionWanStateToConnectionLog(val boxId: String) : NavDirections {
        override val actionId: Int = R.id.action_wanState_to_connectionLog

        override val arguments: Bundle
            get() {
                val result = Bundle()

                // The key string must match the argument name that the destination reads back.
                result.putString("boxId", this.boxId)

                return result
            }
    }

    data class ActionWanStateToLteAggregation(
        val boxId: String,
        val lteAggregation: LteAggregation
    ) : NavDirections {
        override val actionId: Int = R.id.action_wanState_to_lteAggregation

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // Parcelable is tested first, so a type that implements both interfaces is stored
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(LteAggregation::class.java)) {
                    result.putParcelable("lteAggregation", this.lteAggregation as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LteAggregation::class.java)) {
                    result.putSerializable("lteAggregation", this.lteAggregation as Serializable)
                } else {
                    // The failure surfaces on each read of arguments, not when the action is
                    // constructed.
                    throw UnsupportedOperationException(
                        LteAggregation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }

    data class ActionWanStateToConnectionRate(
        val boxId: String,
        val rate: ConnectionRate,
        val type: ConnectionRateType
    ) : NavDirections {
        override val actionId: Int = R.id.action_wanStateToConnectionRate

        /**
         * Writes three entries: boxId as a string, then rate and type, each through the same
         * Parcelable-then-Serializable check.
         */
        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                if (Parcelable::class.java.isAssignableFrom(ConnectionRate::class.java)) {
                    result.putParcelable("rate", this.rate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionRate::class.java)) {
                    result.putSerializable("rate", this.rate as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ConnectionRate::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // If ConnectionRateType is an enum, it is Serializable through java.lang.Enum and
                // takes the putSerializable branch unless it is also Parcelable.
                if (Parcelable::class.java.isAssignableFrom(ConnectionRateType::class.java)) {
                    result.putParcelable("type", this.type as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ConnectionRateType::class.java)) {
                    result.putSerializable("type", this.type as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        ConnectionRateType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                return result
            }
    }
}
