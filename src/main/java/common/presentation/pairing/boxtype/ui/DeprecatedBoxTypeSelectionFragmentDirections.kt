/*
 * Describes the three navigation actions that leave the box type selection screen as NavDirections
 * values. Each one pairs a fixed action id with a Bundle of arguments. A caller builds one of the
 * nested classes with the chosen box or box type and passes it to navigation, which reads actionId
 * and arguments. Each arguments getter builds a new Bundle on every read, choosing putParcelable
 * or putSerializable for each argument from the value's declared class.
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
 * The private constructor means the outer class cannot be created; only its nested direction
 * classes are used.
 */
class DeprecatedBoxTypeSelectionFragmentDirections private constructor() {
    /**
     * Stores the box under key "box" and the expected type under "expectedBoxType". As a data
     * class, two instances with equal fields compare equal.
     */
    data class ActionBoxTypeSelectionToBoxDiscovered(
        val box: Box,
        val expectedBoxType: BoxType,
    ) : NavDirections {
        override val actionId = R.id.action_boxTypeSelection_to_boxDiscovered

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The test looks at the declared class Box, not the runtime object, so the branch
                // taken is fixed for the type. Parcelable is tried first, so a type that is both
                // goes in as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Box::class.java)) {
                    result.putParcelable("box", this.box as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Box::class.java)) {
                    // Enums are Serializable in Java, so an enum type lands in this branch, which
                    // is why the error text lists Enum.
                    result.putSerializable("box", this.box as Serializable)
                } else {
                    // Reached only when the type is neither Parcelable nor Serializable. The
                    // exception escapes from the getter to whatever code reads arguments.
                    throw UnsupportedOperationException(
                        Box::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("expectedBoxType", this.expectedBoxType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("expectedBoxType", this.expectedBoxType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BoxType::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    data class ActionBoxTypeSelectionToUnsupportedBoxInfo(val boxType: BoxType) :
        NavDirections {
        override val actionId = R.id.action_boxTypeSelection_to_unsupportedBoxInfo

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Makes the same Parcelable-then-Serializable choice as above, under key
                // "boxType".
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("boxType", this.boxType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("boxType", this.boxType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BoxType::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }

    /**
     * Has the same shape as the unsupported-box action; only the action id differs, so the same
     * BoxType reaches a different destination.
     */
    data class ActionBoxTypeSelectionToWifiCheck(val boxType: BoxType) : NavDirections {
        override val actionId = R.id.action_boxTypeSelection_to_wifiCheck

        @Suppress("UNCHECKED_CAST")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putParcelable("boxType", this.boxType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BoxType::class.java)) {
                    result.putSerializable("boxType", this.boxType as Serializable)
                } else {
                    throw UnsupportedOperationException(
                        BoxType::class.java
                            .name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                return result
            }
    }
}
