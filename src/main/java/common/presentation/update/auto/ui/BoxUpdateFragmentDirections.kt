/*
 * Describes the navigation action from the box update screen to the manual update screen. Its box
 * and result key are packed into a fresh Bundle each time arguments is read. Equality and hashing
 * use both fields, so two actions with an equal box and key compare equal.
 */
package common.presentation.update.auto.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.IdRes
import androidx.navigation.NavDirections
import common.presentation.common.model.Box
import fr.evlevel.network.R
import java.io.Serializable

class BoxUpdateFragmentDirections private constructor() {
    class ActionBoxUpdateToManualBoxUpdate(
        val box: Box,
        val resultKey: String = "",
    ) : NavDirections {
        @get:IdRes
        override val actionId: Int get() = R.id.action_boxUpdate_to_manualBoxUpdate

        override val arguments: Bundle get() {
            val result = Bundle()
            // Parcelable is checked first, so a Box that implements both interfaces is stored as a
            // Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                result.putParcelable("box", this.box as? Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                result.putSerializable("box", this.box as? Serializable)
            } else {
                throw UnsupportedOperationException(Box::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // resultKey is always written, even when it is empty, so the receiving side reads the
            // stored "" rather than its own default.
            result.putString("resultKey", this.resultKey)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionBoxUpdateToManualBoxUpdate) return false
            if (this.box != other.box) return false
            if (this.resultKey != other.resultKey) return false

            return true
        }

        override fun hashCode(): Int {
            // Combines both field hashes the usual way: box hash 2 and key hash 5 give 31*2+5 =
            // 67.
            return 31 * this.box.hashCode() + this.resultKey.hashCode()
        }

        override fun toString(): String {
            return "ActionBoxUpdateToManualBoxUpdate(box=${this.box}, resultKey=${this.resultKey})"
        }
    }
}
