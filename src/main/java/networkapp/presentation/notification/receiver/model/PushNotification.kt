/*
 * Models the two push payloads the receiver handles, each carrying a notification id, channel id
 * and box id plus box, device and interface details. Both classes hand-write equality, hashing and
 * toString over all six constructor values, so payloads with the same values compare equal. The id
 * is derived from the device id rather than passed in.
 */
package networkapp.presentation.notification.receiver.model

sealed interface PushNotification {
    val id: Int
    val channelId: String
    val boxId: String

    class PasswordChange(
        val deviceId: String?,
        channelId: String,
        boxId: String,
        val boxName: String,
        val deviceName: String?,
        val lanInterface: String?
    ) : PushNotification {
        /**
         * A null deviceId gives id 0, so every password-change payload without a device shares the
         * same id.
         */
        override val id: Int = deviceId?.hashCode() ?: 0
        override val channelId: String = channelId
        override val boxId: String = boxId

        /**
         * Compares all six constructor values. The id is not compared separately because it
         * follows from deviceId.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PasswordChange) return false

            if (deviceId != other.deviceId) return false
            if (channelId != other.channelId) return false
            if (boxId != other.boxId) return false
            if (boxName != other.boxName) return false
            if (deviceName != other.deviceName) return false
            if (lanInterface != other.lanInterface) return false

            return true
        }

        /**
         * Uses the usual 31-multiplier hash over the same fields that equals checks, in the same
         * order, with 0 for each null, so it stays consistent with equals.
         */
        override fun hashCode(): Int {
            var result = deviceId?.hashCode() ?: 0
            result = 31 * result + channelId.hashCode()
            result = 31 * result + boxId.hashCode()
            result = 31 * result + boxName.hashCode()
            result = 31 * result + (deviceName?.hashCode() ?: 0)
            result = 31 * result + (lanInterface?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PasswordChange(deviceId=$deviceId, channelId=$channelId, boxId=$boxId, " +
                    "boxName=$boxName, deviceName=$deviceName, lanInterface=$lanInterface)"
        }


    }

    class NewDevice(
        val deviceId: String,
        channelId: String,
        boxId: String,
        val boxName: String,
        val deviceName: String?,
        val lanInterface: String?
    ) : PushNotification {
        /**
         * Here deviceId is non-null, so id is always its hashCode. Distinct device ids can still
         * collide on the same id.
         */
        override val id: Int = deviceId.hashCode()
        override val channelId: String = channelId
        override val boxId: String = boxId

        /**
         * Follows the same field-by-field rule as PasswordChange. A NewDevice never equals a
         * PasswordChange, even with identical values, because of the type check.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NewDevice) return false

            if (deviceId != other.deviceId) return false
            if (channelId != other.channelId) return false
            if (boxId != other.boxId) return false
            if (boxName != other.boxName) return false
            if (deviceName != other.deviceName) return false
            if (lanInterface != other.lanInterface) return false

            return true
        }

        override fun hashCode(): Int {
            var result = deviceId.hashCode()
            result = 31 * result + channelId.hashCode()
            result = 31 * result + boxId.hashCode()
            result = 31 * result + boxName.hashCode()
            result = 31 * result + (deviceName?.hashCode() ?: 0)
            result = 31 * result + (lanInterface?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "NewDevice(deviceId=$deviceId, channelId=$channelId, boxId=$boxId, boxName=$boxName, deviceName=$deviceName, lanInterface=$lanInterface)"
        }
    }
}
