/*
 * Pairs a device id with the outcome of adding it, SUCCESS or ALREADY_ACTIVATED, as an immutable
 * value. Equality and hashing use both fields, so two instances match only when the id and the
 * status both match.
 */
package networkapp.domain.setup.model

class DeviceAppend(
    val deviceId: String,
    val status: Status,
) {
    enum class Status {
        SUCCESS,
        ALREADY_ACTIVATED,
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceAppend) return false

        if (deviceId != other.deviceId) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceId.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "DeviceAppend(deviceId=$deviceId, status=$status)"
    }
}
