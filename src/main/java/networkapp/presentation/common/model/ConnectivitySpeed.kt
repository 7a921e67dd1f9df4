/*
 * Parcelable speed made of a value, the UnitFactor it is expressed in, and a separate rawValue.
 * The fields are written and read in the same order (value, unit name, rawValue), and equality
 * compares all three.
 */
package networkapp.presentation.common.model

import android.os.Parcel
import android.os.Parcelable

class ConnectivitySpeed(
    val value: Double,
    val unitFactor: UnitFactor,
    val rawValue: Double
) : Parcelable {

    enum class UnitFactor {
        GIGA,
        MEGA,
        KILO,
        UNIT
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConnectivitySpeed) return false

        // Double.compareTo uses a total order, so NaN equals NaN and 0.0 differs from -0.0. This
        // matches Double.hashCode and keeps equal objects on equal hashes, which == on doubles
        // would not.
        if (value.compareTo(other.value) != 0) return false
        if (unitFactor != other.unitFactor) return false
        if (rawValue.compareTo(other.rawValue) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + unitFactor.hashCode()
        result = 31 * result + rawValue.hashCode()
        return result
    }

    override fun toString(): String {
        return "ConnectivitySpeed(value=$value, unitFactor=$unitFactor, rawValue=$rawValue)"
    }

    override fun writeToParcel(out: Parcel, i: Int) = with(out) {
        writeDouble(value)
        writeString(unitFactor.name)
        writeDouble(rawValue)
    }

    class Creator : Parcelable.Creator<ConnectivitySpeed> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // The two readDouble calls are positional: the first becomes value and the second
            // rawValue, mirroring writeToParcel.
            ConnectivitySpeed(readDouble(), UnitFactor.valueOf(readString()!!), readDouble())
        }

        override fun newArray(size: Int) = arrayOfNulls<ConnectivitySpeed>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConnectivitySpeed> = Creator()
    }
}
