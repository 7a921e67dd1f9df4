/*
 * Builds navigation requests that lead away from a device detail screen: each companion factory
 * wraps its arguments in one of six NavDirections classes, and a caller hands the result to the
 * navigation library. That library reads actionId to pick the action and arguments to get the
 * Bundle. Each class keeps its constructor values as given and builds a new Bundle on every read
 * of arguments. Four of the six also store a fixed resultKey string that no caller supplies.
 * equals, hashCode and toString are written by hand over the stored values, and the constant key
 * is folded into the hash and string where it is present.
 */
package networkapp.presentation.device.detail.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import fr.evlevel.network.R
import java.io.Serializable
import networkapp.presentation.device.detail.model.DeviceDetails

/**
 * Holds no state of its own; callers use only the companion factories and the nested classes.
 */
class DeviceDetailFragmentDirections {
    /**
     * Each factory returns the NavDirections interface type, so callers need not name the concrete
     * classes, and each one passes its parameters straight through in the same order.
     */
    companion object {
        fun actionDeviceDetailsToProfileSuggestion(boxId: String): NavDirections =
            ActionDeviceDetailsToProfileSuggestion(boxId)

        fun actionDeviceDetailsToBlockConfirmation(boxId: String, deviceDetails: DeviceDetails): NavDirections =
            ActionDeviceDetailsToBlockConfirmation(boxId, deviceDetails)

        fun actionDeviceDetailsToDeviceOtherInfo(boxId: String, deviceId: String): NavDirections =
            ActionDeviceDetailsToDeviceOtherInfo(boxId, deviceId)

        fun actionDeviceDetailsToDeviceIdentification(
            boxId: String,
            lanInterface: String,
            deviceDetails: DeviceDetails
        ): NavDirections = ActionDeviceDetailsToDeviceIdentification(boxId, lanInterface, deviceDetails)

        fun actionDeviceDetailsToDeviceEditFragment(boxId: String, deviceId: String, lanInterface: String): NavDirections =
            ActionDeviceDetailsToDeviceEditFragment(boxId, deviceId, lanInterface)

        fun actionDeviceDetailsToProfileEdit(boxId: String, selectedDeviceId: String): NavDirections =
            ActionDeviceDetailsToProfileEdit(boxId, selectedDeviceId)
    }

    /**
     * Carries only boxId; the result key is a constant inside arguments rather than a field.
     */
    class ActionDeviceDetailsToProfileSuggestion(
        val boxId: String
    ) : NavDirections {
        /**
         * Resolved from the generated R class, so it must name an action that exists in the
         * navigation graph this directions object is used with.
         */
        override val actionId: Int
            get() = R.id.action_deviceDetails_to_profileSuggestion

        /**
         * A getter, not a stored value: each read allocates and fills a fresh Bundle, so changes
         * made to one returned Bundle never reach the next.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("resultKey", "x-DeviceDetailFragment-profile-suggestion-result")
                return result
            }

        /**
         * Compares classes exactly through javaClass, so an object of any other class is unequal
         * even if its boxId matches. A null other also fails that check and returns false.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionDeviceDetailsToProfileSuggestion

            if (boxId != other.boxId) return false

            return true
        }

        /**
         * The constant term is added so the hash has the same shape as the other classes, but it
         * shifts every instance equally. Two objects with equal boxId therefore still hash
         * equally, matching equals.
         */
        override fun hashCode(): Int {
            var result = boxId.hashCode()
            // fixed term standing for the constant result key
            result = 31 * result + 1718305377
            return result
        }

        override fun toString(): String {
            return "ActionDeviceDetailsToProfileSuggestion(boxId=$boxId, resultKey=x-DeviceDetailFragment-profile-suggestion-result)"
        }
    }

    /**
     * Carries a DeviceDetails object that must fit in a Bundle, which the arguments getter checks
     * at run time.
     */
    class ActionDeviceDetailsToBlockConfirmation(
        val boxId: String,
        val deviceDetails: DeviceDetails
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_deviceDetails_to_blockConfirmation

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The type test is on the DeviceDetails class, not on the instance, so the same
                // branch is taken on every read. Parcelable is preferred when the class implements
                // both.
                if (Parcelable::class.java.isAssignableFrom(DeviceDetails::class.java)) {
                    result.putParcelable("deviceDetails", this.deviceDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceDetails::class.java)) {
                    result.putSerializable("deviceDetails", this.deviceDetails as Serializable)
                } else {
                    // Reached only if DeviceDetails implements neither interface; then every read
                    // of arguments throws, and navigation with this object cannot build its
                    // Bundle.
                    throw UnsupportedOperationException(DeviceDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("resultKey", "x-DeviceDetailFragment-block-confirmation-result")
                result.putString("boxId", this.boxId)
                return result
            }

        /**
         * deviceDetails is compared with its own equals, so equality of two directions depends on
         * how DeviceDetails defines equality.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionDeviceDetailsToBlockConfirmation

            if (deviceDetails != other.deviceDetails) return false
            if (boxId != other.boxId) return false

            return true
        }

        /**
         * Fields are folded in declaration order of the arguments, not the constructor. For
         * example, if deviceDetails hashed to 1, the result would be 31 * (31 * 1 + constant) +
         * boxId hash, with Int overflow wrapping silently.
         */
        override fun hashCode(): Int {
            var result = deviceDetails.hashCode()
            // fixed term standing for the constant result key
            result = 31 * result + 1640886516
            result = 31 * result + boxId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionDeviceDetailsToBlockConfirmation(deviceDetails=$deviceDetails, resultKey=x-DeviceDetailFragment-block-confirmation-result, boxId=$boxId)"
        }
    }

    /**
     * The only two-string action here with no result key; its Bundle holds exactly boxId and
     * deviceId.
     */
    class ActionDeviceDetailsToDeviceOtherInfo(
        val boxId: String,
        val deviceId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_deviceDetails_to_deviceOtherInfo

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("deviceId", this.deviceId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionDeviceDetailsToDeviceOtherInfo

            if (boxId != other.boxId) return false
            if (deviceId != other.deviceId) return false

            return true
        }

        /**
         * Worked example: boxId "a" hashes to 97 and deviceId "b" to 98, giving 31 * 97 + 98 =
         * 3105. Swapping the two strings gives 31 * 98 + 97 = 3135, so field order matters.
         */
        override fun hashCode(): Int {
            var result = boxId.hashCode()
            result = 31 * result + deviceId.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionDeviceDetailsToDeviceOtherInfo(boxId=$boxId, deviceId=$deviceId)"
        }
    }

    /**
     * Carries three values, and its arguments getter adds a constant result key as a fourth Bundle
     * entry.
     */
    class ActionDeviceDetailsToDeviceIdentification(
        val boxId: String,
        val lanInterface: String,
        val deviceDetails: DeviceDetails
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_deviceDetails_to_deviceIdentification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                // Same class-level Parcelable-then-Serializable test as the block confirmation
                // action, with the same exception when neither applies. boxId is put in the Bundle
                // before this check runs.
                if (Parcelable::class.java.isAssignableFrom(DeviceDetails::class.java)) {
                    result.putParcelable("deviceDetails", this.deviceDetails as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(DeviceDetails::class.java)) {
                    result.putSerializable("deviceDetails", this.deviceDetails as Serializable)
                } else {
                    throw UnsupportedOperationException(DeviceDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("lanInterface", this.lanInterface)
                result.putString("resultKey", "x-DeviceDetailFragment-block-confirmation-result")
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionDeviceDetailsToDeviceIdentification

            if (boxId != other.boxId) return false
            if (deviceDetails != other.deviceDetails) return false
            if (lanInterface != other.lanInterface) return false

            return true
        }

        /**
         * Hashes boxId, then deviceDetails, then lanInterface, then the constant, which is not the
         * order used in equals. Order in equals does not affect the result, but any change here
         * must keep every field that equals compares.
         */
        override fun hashCode(): Int {
            var result = boxId.hashCode()
            result = 31 * result + deviceDetails.hashCode()
            result = 31 * result + lanInterface.hashCode()
            // fixed term standing for the constant result key
            result = 31 * result + 1640886516
            return result
        }

        override fun toString(): String {
            return "ActionDeviceDetailsToDeviceIdentification(boxId=$boxId, deviceDetails=$deviceDetails, lanInterface=$lanInterface, resultKey=x-DeviceDetailFragment-block-confirmation-result)"
        }
    }

    /**
     * Passes three plain strings plus a constant result key, so no Parcelable or Serializable
     * check is needed.
     */
    class ActionDeviceDetailsToDeviceEditFragment(
        val boxId: String,
        val deviceId: String,
        val lanInterface: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_deviceDetails_to_deviceEditFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("deviceId", this.deviceId)
                result.putString("lanInterface", this.lanInterface)
                result.putString("resultKey", "x-DeviceDetailFragment-edit-result")
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionDeviceDetailsToDeviceEditFragment

            if (boxId != other.boxId) return false
            if (deviceId != other.deviceId) return false
            if (lanInterface != other.lanInterface) return false

            return true
        }

        /**
         * The constant is written as a subtraction because its value is negative. The arithmetic
         * still wraps on Int overflow like the other terms.
         */
        override fun hashCode(): Int {
            var result = boxId.hashCode()
            result = 31 * result + deviceId.hashCode()
            result = 31 * result + lanInterface.hashCode()
            // fixed term standing for the constant result key
            result = 31 * result - 1737845505
            return result
        }

        override fun toString(): String {
            return "ActionDeviceDetailsToDeviceEditFragment(boxId=$boxId, deviceId=$deviceId, lanInterface=$lanInterface, resultKey=x-DeviceDetailFragment-edit-result)"
        }
    }

    /**
     * Uses the key selectedDeviceId rather than deviceId, and the Bundle key matches the property
     * name exactly.
     */
    class ActionDeviceDetailsToProfileEdit(
        val boxId: String,
        val selectedDeviceId: String
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_deviceDetails_to_profile_edit

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("boxId", this.boxId)
                result.putString("selectedDeviceId", this.selectedDeviceId)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ActionDeviceDetailsToProfileEdit

            if (boxId != other.boxId) return false
            if (selectedDeviceId != other.selectedDeviceId) return false

            return true
        }

        /**
         * Built from the same two fields that equals compares, so equal objects always produce
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = boxId.hashCode()
            result = 31 * result + selectedDeviceId.hashCode()
            return result
        }

        /**
         * Lists only the two stored values; unlike the four actions with a result key, it has no
         * constant text to add.
         */
        override fun toString(): String {
            return "ActionDeviceDetailsToProfileEdit(boxId=$boxId, selectedDeviceId=$selectedDeviceId)"
        }
    }
}
