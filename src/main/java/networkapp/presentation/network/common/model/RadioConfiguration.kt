/*
 * Describes one Wi-Fi radio as immutable values: its running state, band, bandwidth, primary and
 * secondary channels, DFS settings, and the choices offered for bandwidth and channels. Nested
 * types model each part. Bandwidth can be parceled by writing its two ints in a fixed order that
 * its CREATOR reads back in the same order.
 */
package networkapp.presentation.network.common.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A concrete WiFi configuration
 */
data class RadioConfiguration(
        val id: Int,
        val state: State,
        val band: WifiBand,
        val bandwidth: Bandwidth,
        val primaryChannel: Channel?,
        val secondaryChannel: Channel?,
        val dfsTime: Int,
        val dfsDisabled: Boolean,
        val bandIndex: Int?,
        val bandwidthChoices: RadioBandwidthConfigurationChoices?,
        val primaryChannelChoices: RadioChannelConfigurationChoices?,
        val secondaryChannelChoices: RadioChannelConfigurationChoices?
) {
    /**
     * Pairs a channel mode with a channel number. Because value is nullable, readers must handle a
     * channel that has no number.
     */
    data class Channel(
            val mode: Mode,
            val value: Int?
    ) {
        enum class Mode {
            AUTO, MANUAL
        }
    }

    data class Bandwidth(
            val configuration: Int,
            val value: Int
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * configuration is written before value, and createFromParcel reads them in that same
         * order. If one side changes, the other must change with it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(configuration)
            out.writeInt(value)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Bandwidth> = object : Parcelable.Creator<Bandwidth> {
                override fun createFromParcel(parcel: Parcel): Bandwidth {
                    // Kotlin evaluates arguments left to right, so the first readInt fills
                    // configuration and the second fills value.
                    return Bandwidth(parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Bandwidth?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Scanning is a class rather than an object because it carries remainingSec, which may be
     * null. The other states are singletons that can be compared by identity.
     */
    sealed class State {
        object Starting : State()
        object Active : State()
        class Scanning(val remainingSec: Int?) : State()
        object Stopped : State()
        object StoppedByPlanning : State()
        object StoppedByPowerSaving : State()
        object StoppedTemporarily : State()
        object Error : State()
    }
}
