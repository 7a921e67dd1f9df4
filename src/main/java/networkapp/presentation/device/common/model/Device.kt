/*
 * Holds one network device's details for the presentation layer and lets Android pass it between
 * components as a Parcelable. writeToParcel flattens every field in a fixed order, and CREATOR
 * rebuilds the device by reading the fields back in exactly that order, passing them positionally
 * into the constructor. Nested AccessPoint, NetworkControl and DeviceType objects write themselves
 * inline into the same parcel, so the write and read sequences of all four types must stay in
 * step.
 */
package networkapp.presentation.device.common.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import networkapp.presentation.common.model.AccessPoint

data class Device(
    val id: String,
    val status: Status,
    val lastTimeReachable: Long,
    val firstTimeReachable: Long,
    val primaryName: String,
    val defaultName: String,
    val icon: String?,
    val type: DeviceType,

    val ipv4: String?,
    val ipv6: String?,
    val mac: String,
    val vendor: String,

    /**
     * Flag that indicate that a device is new.
     */
    val isNew: Boolean,

    /**
     * Access point info
     */
    val accessPoint: AccessPoint?,

    val networkControl: NetworkControl?,

    /**
     * Flag that indicate that the device can be wake up
     */
    val canWakeUp: Boolean,

    /**
     * Flag that indicates if device can be recognised
     */
    val isUnknown: Boolean,

    /**
     * The LAN interface the box lists the device on (its details are read under it)
     */
    val lanInterface: String,

    val canBeBlocked: Boolean = false,

    /** Start of the current Wi-Fi session; null without one. */
    val connectionDate: Date? = null,
) : Parcelable {
    enum class Status { CONNECTED, DISCONNECTED, BLOCKED }

    data class NetworkControl(
        val profileName: String,
        val profileId: Long,
        val isPaused: Boolean
    ) : Parcelable {

        override fun hashCode(): Int {
            // Folds the 64-bit profileId into 32 bits by XORing its high half onto its low half,
            // then mixes in isPaused and profileName with a 31 multiplier. For example, profileId
            // 1 with isPaused true gives 1, then 32, then 32*31 plus the name's hash. It uses the
            // same three fields as the generated equals, so equal instances hash alike.
            var result = (profileId xor (profileId ushr 32)).toInt()
            result = result * 31 + (if (isPaused) 1 else 0)
            return result * 31 + profileName.hashCode()
        }

        override fun toString() =
            "NetworkControl(profileId=$profileId, isPaused=$isPaused, profileName=$profileName)"

        override fun describeContents() = 0

        /**
         * Writes profileId, isPaused and profileName in that order, not constructor order;
         * createFromParcel uses named arguments in the same read sequence.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeLong(profileId)
            writeInt(if (isPaused) 1 else 0)
            writeString(profileName)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<NetworkControl> {
                override fun createFromParcel(`in`: Parcel) = NetworkControl(
                    profileId = `in`.readLong(),
                    isPaused = `in`.readInt() != 0,
                    profileName = `in`.readString()!!
                )

                override fun newArray(size: Int): Array<NetworkControl?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Each write here is matched by one read at the same position in createFromParcel; adding,
     * removing or reordering a field on only one side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(id)
        writeString(status.name)
        writeLong(lastTimeReachable)
        writeLong(firstTimeReachable)
        writeString(primaryName)
        writeString(defaultName)
        writeString(icon)
        type.writeToParcel(out, flags)
        writeString(ipv4)
        writeString(ipv6)
        writeString(mac)
        writeString(vendor)
        writeInt(if (isNew) 1 else 0)
        // A 0 or 1 flag comes before each nullable nested object so the reader knows whether to
        // call its CREATOR; the object's own fields follow only when the flag is 1.
        if (accessPoint == null) {
            writeInt(0)
        } else {
            writeInt(1)
            accessPoint.writeToParcel(out, flags)
        }
        if (networkControl == null) {
            writeInt(0)
        } else {
            writeInt(1)
            networkControl.writeToParcel(out, flags)
        }
        writeInt(if (canWakeUp) 1 else 0)
        writeInt(if (isUnknown) 1 else 0)
        writeString(lanInterface)
        writeInt(if (canBeBlocked) 1 else 0)
        // Stored as epoch milliseconds, with -1 marking a missing date; the reader turns any
        // negative value into null.
        writeLong(connectionDate?.time ?: -1L)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Device> {
            // Arguments are positional, so their order must match both the constructor parameters
            // and the write order above. The !! reads expect non-null strings for the non-nullable
            // fields and throw if they are absent.
            override fun createFromParcel(`in`: Parcel) = Device(
                `in`.readString()!!,
                Status.valueOf(`in`.readString()!!),
                `in`.readLong(),
                `in`.readLong(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readString(),
                DeviceType.CREATOR.createFromParcel(`in`),
                `in`.readString(),
                `in`.readString(),
                `in`.readString()!!,
                `in`.readString()!!,
                `in`.readInt() != 0,
                if (`in`.readInt() == 0) null else AccessPoint.CREATOR.createFromParcel(`in`),
                if (`in`.readInt() == 0) null else NetworkControl.CREATOR.createFromParcel(`in`),
                `in`.readInt() != 0,
                `in`.readInt() != 0,
                `in`.readString()!!,
                `in`.readInt() != 0,
                `in`.readLong().takeIf { it >= 0 }?.let(::Date)
            )

            override fun newArray(size: Int): Array<Device?> {
                return arrayOfNulls(size)
            }
        }
    }
}
