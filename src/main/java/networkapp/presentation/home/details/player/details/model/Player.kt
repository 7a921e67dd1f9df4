/*
 * Player is a Parcelable model holding a player's LAN ids, name, model, status, connection,
 * optional hardware details and profile. Its parcel format is written by hand, so writeToParcel
 * and Creator.createFromParcel must handle the same fields in the same order and with matching
 * types. Enums travel as their names and booleans as ints. The nested Details class follows the
 * same hand-written scheme, while Profile is generated by Parcelize. equals and hashCode cover
 * every field, so two instances with equal contents compare and hash as equal.
 */
package networkapp.presentation.home.details.player.details.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import networkapp.presentation.home.details.common.model.NetworkConnection

class Player(
    val lanIds: List<String>?,
    val name: String?,
    val model: Model,
    val status: Status,
    val hasRebootCapability: Boolean,
    val connection: NetworkConnection,
    val canBeForgotten: Boolean,
    val details: Details?,
    val profile: Profile
) : Parcelable {

    /**
     * Parcelize generates the parcel code for these variants, and Player writes them with
     * writeParcelable, so the reader gets back whichever of the three subtypes was written.
     */
    @Parcelize
    sealed interface Profile : Parcelable {
        data class Set(val name: String) : Profile
        data object NotSet : Profile
        data object Unsupported : Profile
    }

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

    class Details(
        val uptimeMs: Long?,
        val serial: String?,
        val mac: String?,
        val firmwareVersion: String?,
    ) : Parcelable {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                // writeValue puts a type tag before the value, which lets a null uptime survive;
                // readValue in the Creator reads it back as Long?.
                writeValue(uptimeMs)
                writeString(serial)
                writeString(mac)
                writeString(firmwareVersion)
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Details) return false
            if (this.uptimeMs != other.uptimeMs) return false
            if (this.serial != other.serial) return false
            if (this.mac != other.mac) return false
            if (this.firmwareVersion != other.firmwareVersion) return false
            return true
        }

        /**
         * Uses the same four fields as equals, so equal instances hash alike; each null field adds
         * 0.
         */
        override fun hashCode(): Int {
            var result = uptimeMs?.hashCode() ?: 0
            result = result * 31 + (serial?.hashCode() ?: 0)
            result = result * 31 + (mac?.hashCode() ?: 0)
            result = result * 31 + (firmwareVersion?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "Details(uptimeMs=$uptimeMs, serial=$serial, mac=$mac, firmwareVersion=$firmwareVersion)"
        }

        class Creator : Parcelable.Creator<Details> {
            override fun createFromParcel(parcel: Parcel): Details = with(parcel) {
                // Reads back in write order: uptime, serial, mac, firmware. Swapping two
                // readString calls would not fail but would silently exchange values, since all
                // three are strings.
                Details(
                    readValue(Long::class.java.classLoader) as Long?,
                    readString(),
                    readString(),
                    readString()
                )
            }

            override fun newArray(size: Int): Array<Details?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Details> = Creator()

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeStringList(lanIds)
            writeString(name)
            // Storing the enum name means the constants can be reordered, but a renamed constant
            // makes valueOf in the Creator throw IllegalArgumentException.
            writeString(model.name)
            writeString(status.name)
            // The reader treats any non-zero int as true.
            writeInt(if (hasRebootCapability) 1 else 0)
            writeParcelable(connection, flags)
            writeInt(if (canBeForgotten) 1 else 0)
            // Inside with(dest), the plain receiver is the Parcel, so the labeled this@Player is
            // needed. The local val allows a smart cast after the null check.
            val details = this@Player.details
            // Writes a presence flag, then the fields inline with no class name. The reader calls
            // Details.CREATOR only when the flag is non-zero.
            if (details == null) {
                writeInt(0)
            } else {
                writeInt(1)
                details.writeToParcel(this, flags)
            }
            writeParcelable(profile, flags)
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
        if (this.details != other.details) return false
        if (this.profile != other.profile) return false
        return true
    }

    override fun hashCode(): Int {
        var result = lanIds?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + model.hashCode()
        result = result * 31 + status.hashCode()
        // For example, with all earlier terms 0, a true flag makes result 1, and the next step
        // turns that into 31 plus the connection hash.
        result = result * 31 + (if (hasRebootCapability) 1 else 0)
        result = result * 31 + connection.hashCode()
        result = result * 31 + (if (canBeForgotten) 1 else 0)
        result = result * 31 + (details?.hashCode() ?: 0)
        result = result * 31 + profile.hashCode()
        return result
    }

    override fun toString(): String {
        return "Player(lanIds=$lanIds, name=$name, model=$model, status=$status, hasRebootCapability=$hasRebootCapability, connection=$connection, canBeForgotten=$canBeForgotten, details=$details, profile=$profile)"
    }

    class Creator : Parcelable.Creator<Player> {
        override fun createFromParcel(parcel: Parcel): Player = with(parcel) {
            Player(
                createStringArrayList(),
                readString(),
                Model.valueOf(readString()!!),
                Status.valueOf(readString()!!),
                readInt()!=0,
                readParcelable(Player::class.java.classLoader)!!,
                readInt()!=0,
                readInt().takeIf{it!=0}?.let{ Details.CREATOR.createFromParcel(parcel) },
                readParcelable(Profile::class.java.classLoader)!!
            )

        }

        override fun newArray(size: Int): Array<Player?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Player> = Creator()

    }
}
