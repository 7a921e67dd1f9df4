package networkapp.presentation.home.details.player.details.model

import android.os.Parcel
import android.os.Parcelable
import networkapp.presentation.home.details.common.model.NetworkConnection

/**
 * Hand-written Parcelable. writeToParcel and Creator.createFromParcel must handle fields in
 * exactly the same order, because the parcel carries no field names.
 */
class Player(
    val lanIds: List<String>?,
    val name: String?,
    val model: Model,
    val status: Status,
    val hasRebootCapability: Boolean,
    val connection: NetworkConnection,
    val canBeForgotten: Boolean,
    val extraInfo: ExtraInfo?
) : Parcelable {

    /**
     * Written to the parcel by name, so renaming a constant breaks reading parcels that used the
     * old name. Reordering constants is harmless.
     */
    enum class Model {
        REVOLUTION,
        MINI_4K,
        ONE,
        DELTA,
        POP,
        UNKNOWN,
    }

    enum class Status {
        CONNECTED,
        DISCONNECTED,
        REBOOTING,
    }

    class ExtraInfo(
        val uptimeMs: Long,
        val serial: String,
        val mac: String,
        val firmwareVersion: String,
    ) : Parcelable {
        override fun describeContents() = 0

        /**
         * The field order uptime, serial, mac, firmware must match Creator.createFromParcel below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeLong(uptimeMs)
                writeString(serial)
                writeString(mac)
                writeString(firmwareVersion)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ExtraInfo) return false
            if (this.uptimeMs != other.uptimeMs) return false
            if (this.serial != other.serial) return false
            if (this.mac != other.mac) return false
            if (this.firmwareVersion != other.firmwareVersion) return false
            return true
        }

        override fun hashCode(): Int {
            var result = uptimeMs.hashCode()
            result = result * 31 + serial.hashCode()
            result = result * 31 + mac.hashCode()
            result = result * 31 + firmwareVersion.hashCode()
            return result
        }

        override fun toString(): String {
            return "ExtraInfo(uptimeMs=$uptimeMs, serial=$serial, mac=$mac, firmwareVersion=$firmwareVersion)"
        }

        class Creator : Parcelable.Creator<ExtraInfo> {
            /**
             * Strings are read back with !!, so a null in the parcel throws instead of building an
             * ExtraInfo.
             */
            override fun createFromParcel(parcel: Parcel): ExtraInfo = with(parcel) {
                ExtraInfo(
                    readLong(),
                    readString()!!,
                    readString()!!,
                    readString()!!
                )
            }

            override fun newArray(size: Int): Array<ExtraInfo?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ExtraInfo> = Creator()

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // A null list is written as a marker, and createStringArrayList returns null for it,
            // so null and empty lists stay distinct.
            writeStringList(lanIds)
            writeString(name)
            // On read, valueOf throws IllegalArgumentException if no constant has this name.
            writeString(model.name)
            writeString(status.name)
            // Booleans are written as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (hasRebootCapability) 1 else 0)
            writeParcelable(connection, flags)
            writeInt(if (canBeForgotten) 1 else 0)
            val extraInfo = this@Player.extraInfo
            // Writes a presence flag, then the fields inline with no class name. The reader calls
            // ExtraInfo.CREATOR only when the flag is non-zero.
            if (extraInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                extraInfo.writeToParcel(this, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Player) return false
        if (this.lanIds != other.lanIds) return false
        if (this.name != other.name) return false
        if (this.model != other.model) return false
        if (this.status != other.status) return false
        if (this.hasRebootCapability != other.hasRebootCapability) return false
        if (this.connection != other.connection) return false
        if (this.canBeForgotten != other.canBeForgotten) return false
        if (this.extraInfo != other.extraInfo) return false
        return true
    }

    /**
     * Uses the same fields as equals, with nulls as 0 and booleans as 1 or 0, so equal players
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = lanIds?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + model.hashCode()
        result = result * 31 + status.hashCode()
        result = result * 31 + (if (hasRebootCapability) 1 else 0)
        result = result * 31 + connection.hashCode()
        result = result * 31 + (if (canBeForgotten) 1 else 0)
        result = result * 31 + (extraInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Player(lanIds=$lanIds, name=$name, model=$model, status=$status, hasRebootCapability=$hasRebootCapability, connection=$connection, canBeForgotten=$canBeForgotten, extraInfo=$extraInfo)"
    }

    class Creator : Parcelable.Creator<Player> {
        /**
         * Reads must mirror writeToParcel step for step. A missing connection fails the !! and
         * throws.
         */
        override fun createFromParcel(parcel: Parcel): Player = with(parcel) {
            Player(
                createStringArrayList(),
                readString(),
                Model.valueOf(readString()!!),
                Status.valueOf(readString()!!),
                readInt()!=0,
                readParcelable(Player::class.java.classLoader)!!,
                readInt()!=0,
                readInt().takeIf{it!=0}?.let{ ExtraInfo.CREATOR.createFromParcel(parcel) }
            )

        }

        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Player> = Creator()

    }
}
