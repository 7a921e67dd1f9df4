/*
 * Builds the navigation actions that leave the box authorization start screen. One action goes to
 * authorization and carries a Box, and the other goes to help and carries a supported box type.
 * Each factory wraps its argument in an action object that pairs a fixed action id with a Bundle.
 * The Bundle stores the value under a fixed key, as Parcelable or Serializable, and an exception
 * is thrown if the type is neither. Equality depends only on the carried argument, so two actions
 * with equal arguments compare equal.
 */
package common.presentation.pairing.authorization.start.move.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import common.presentation.common.model.BoxType
import fr.evlevel.network.R
import java.io.Serializable

object BoxAuthorizationStartFragmentDirections {
    fun actionBoxAuthorizationStartToAuthorization(box: Box): NavDirections = ActionBoxAuthorizationStartToAuthorization(box)

    fun actionBoxAuthorizationStartToHelp(boxType: BoxType.Supported): NavDirections =
        ActionBoxAuthorizationStartToHelp(boxType)

    class ActionBoxAuthorizationStartToAuthorization(
        public val box: Box,
    ) : NavDirections {
        override val actionId: Int = R.id.actionBoxAuthorizationStartToAuthorization

        // A new Bundle is built on every read of arguments, so changes made to one returned Bundle
        // never show up in later reads.
        override val arguments: Bundle get() {
            val result = Bundle()
            // The test uses the declared class Box, not the runtime object, so the same branch is
            // taken on every call. Parcelable is checked first, so a type that implements both
            // interfaces is stored with putParcelable.
            if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                result.putParcelable("box", this.box as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                result.putSerializable("box", this.box as Serializable)
            } else {
                throw UnsupportedOperationException(Box::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            // Comparing exact classes means an instance of a subclass is never equal to this one.
            if (other == null || this::class != other::class) return false

            other as ActionBoxAuthorizationStartToAuthorization

            if (box != other.box) return false

            return true
        }

        // The hash uses box alone, just as equals compares only box, so equal actions always give
        // equal hashes.
        override public fun hashCode(): Int = box.hashCode()

        override public fun toString(): String = "ActionBoxAuthorizationStartToAuthorization(box=$box)"
    }

    class ActionBoxAuthorizationStartToHelp(
        public val boxType: BoxType.Supported,
    ) : NavDirections {
        override val actionId: Int = R.id.actionBoxAuthorizationStartToHelp

        override val arguments: Bundle get() {
            val result = Bundle()
            // As with Box, the check runs on the declared type BoxType.Supported, and the value is
            // stored under the key "boxType".
            if (Parcelable::class.java.isAssignableFrom(BoxType.Supported::class.java)) {
                result.putParcelable("boxType", this.boxType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(BoxType.Supported::class.java)) {
                result.putSerializable("boxType", this.boxType as Serializable)
            } else {
                throw UnsupportedOperationException(BoxType.Supported::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

        override public fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false

            other as ActionBoxAuthorizationStartToHelp

            if (boxType != other.boxType) return false

            return true
        }

        override public fun hashCode(): Int = boxType.hashCode()

        override public fun toString(): String = "ActionBoxAuthorizationStartToHelp(boxType=$boxType)"
    }
}
