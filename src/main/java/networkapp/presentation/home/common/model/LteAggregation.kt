/*
 * Holds LTE aggregation status as an on/off flag, a lifecycle state and a signal strength. It
 * flattens them to a Parcel as int, string, int, and CREATOR reads them back in that same order.
 */
package networkapp.presentation.home.common.model

import android.os.Parcel
import android.os.Parcelable

data class LteAggregation(
        val isEnabled: Boolean,
        val state: State,
        val signalStrength: Int
) : Parcelable {

    enum class State {
        STOPPED, NOT_DETECTED, STARTING, DISABLED, NO_SIM, LOCKED, WAITING_RADIO, CONNECTING, CONNECTED
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isEnabled) 1 else 0)
        // Stored by name and restored with valueOf, so the string must match a State constant
        // exactly or reading throws.
        out.writeString(state.name)
        out.writeInt(signalStrength)
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<LteAggregation> {

            override fun createFromParcel(parcel: Parcel) = LteAggregation(
                    parcel.readInt() != 0,
                    State.valueOf(parcel.readString()!!),
                    parcel.readInt()
            )

            override fun newArray(size: Int): Array<LteAggregation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
