/*
 * Parcelable record of a connection: rx and tx rates, connection type, an optional uid, signal
 * strength and Wi-Fi band. Every field except type may be null. writeToParcel and the nested
 * Creator must agree on field order and null flags, or a round trip will not rebuild an equal
 * object. equals and hashCode cover all six fields.
 */
package networkapp.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

class AccessPoint(
    val rxRate: Int?,
    val txRate: Int?,
    val type: ConnectionType,
    val uid: String?,
    val signalStrength: SignalStrength?,
    val wifiBand: WifiBand?,
) : Parcelable {

    enum class ConnectionType {
        WIFI,
        ETHERNET,
        FREEPLUG,
        UNKNOWN,
    }

    enum class SignalStrength {
        VERY_LOW,
        LOW,
        MEDIUM,
        HIGH,
        VERY_HIGH,
        UNKNOWN,
    }

    enum class WifiBand {
        _2_4G,
        _5G,
        _6G,
        UNKNOWN,
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessPoint) return false

        if (rxRate != other.rxRate) return false
        if (txRate != other.txRate) return false
        if (type != other.type) return false
        if (uid != other.uid) return false
        if (signalStrength != other.signalStrength) return false
        if (wifiBand != other.wifiBand) return false

        return true
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for null, so a null rate, uid, strength or
        // band hashes without throwing.
        var result = rxRate.hashCode()
        result = 31 * result + txRate.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + signalStrength.hashCode()
        result = 31 * result + wifiBand.hashCode()
        return result
    }

    override fun toString(): String {
        return "AccessPoint(rxRate=$rxRate, txRate=$txRate, type=$type, uid=$uid, signalStrength=$signalStrength, wifiBand=$wifiBand)"
    }

    /**
     * Each nullable Int or enum is written as a flag, 0 for null or 1 followed by the value, with
     * enums written by name. For example, a null rxRate and a txRate of 300 write 0, then 1 and
     * 300. uid needs no flag because writeString accepts null.
     */
    override fun writeToParcel(out: Parcel, i: Int) = with(out) {
        if (rxRate == null) writeInt(0) else {
            writeInt(1)
            writeInt(rxRate)
        }
        if (txRate == null) writeInt(0) else {
            writeInt(1)
            writeInt(txRate)
        }
        writeString(type.name)
        writeString(uid)
        if (signalStrength == null) writeInt(0) else {
            writeInt(1)
            writeString(signalStrength.name)
        }
        if (wifiBand == null) writeInt(0) else {
            writeInt(1)
            writeString(wifiBand.name)
        }
    }

    class Creator : Parcelable.Creator<AccessPoint> {
        /**
         * Reads in exactly the write order, and each flag decides whether the next slot is read.
         * Enum names go through valueOf, so a name missing from the current enum throws.
         */
        override fun createFromParcel(parcel: Parcel): AccessPoint = parcel.run {
            AccessPoint(
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                ConnectionType.valueOf(readString()!!),
                readString(),
                if (readInt() == 0) null else SignalStrength.valueOf(readString()!!),
                if (readInt() == 0) null else WifiBand.valueOf(readString()!!)
            )
        }

        override fun newArray(size: Int): Array<AccessPoint?> = Array(size) { null }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccessPoint> = Creator()
    }
}
