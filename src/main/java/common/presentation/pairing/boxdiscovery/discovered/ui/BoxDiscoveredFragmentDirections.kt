/*
 * Builds the two navigation actions that leave the box-discovered screen with a Box argument, one
 * toward authorization and one toward update. Each action pairs a fixed action id with an
 * arguments Bundle that is rebuilt on every read.
 */
package common.presentation.pairing.boxdiscovery.discovered.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import fr.evlevel.network.R
import java.io.Serializable

/**
 * The private constructor leaves the companion factories at the bottom as the only way to obtain
 * these actions.
 */
class BoxDiscoveredFragmentDirections private constructor() {

    data class ActionBoxDiscoveredFragmentToBoxAuthorization(
        val box: Box,
    ) : NavDirections {
        override val actionId = R.id.action_boxDiscoveredFragment_to_boxAuthorization

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The Box is stored under the key "box" as a Parcelable when its class implements
                // Parcelable, and as a Serializable otherwise. A type that is neither fails with
                // UnsupportedOperationException when the bundle is read, not when the action is
                // created.
                if (Parcelable::class.java.isAssignableFrom(Box::class.java)) result.putParcelable(
                    "box", box as Parcelable,
                ) else if (Serializable::class.java.isAssignableFrom(Box::class.java)) result.putSerializable(
                    "box", box as Serializable,
                ) else throw UnsupportedOperationException(Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                return result
            }
    }

    data class ActionBoxDiscoveredToUpdate(
        val box: Box,
    ) : NavDirections {
        override val actionId = R.id.action_boxDiscovered_to_update

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(Box::class.java)) result.putParcelable("box", box as Parcelable)
                else if (Serializable::class.java.isAssignableFrom(Box::class.java)) result.putSerializable("box", box as Serializable)
                else throw UnsupportedOperationException(Box::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                // Unlike the authorization action, the update action also carries a fixed
                // resultKey string. It is not a constructor property, so it takes no part in
                // equals.
                result.putString("resultKey", "update-result-key")
                return result
            }

        /**
         * The hash depends only on box, so actions with equal boxes hash alike, which keeps it
         * consistent with the data-class equals.
         */
        override fun hashCode() = box.hashCode() * 31 + 1655935027

        /**
         * The fixed resultKey is shown here even though it is not a property.
         */
        override fun toString() = "ActionBoxDiscoveredToUpdate(box=$box, resultKey=update-result-key)"
    }

  companion object {
    fun actionBoxDiscoveredFragmentToBoxAuthorization(box: Box): NavDirections = ActionBoxDiscoveredFragmentToBoxAuthorization(box)
    fun actionBoxDiscoveredToUpdate(box: Box): NavDirections = ActionBoxDiscoveredToUpdate(box)
  }
}
