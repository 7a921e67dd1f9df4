package networkapp.presentation.common.model

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R

data class AccessPointUi(
    val gatewayUi: GatewayUi?,
    val connectionUi: ConnectionUi?,
    val showConnectionInfo: Boolean,
) {
    /**
     * icon comes after the defaulted labelColor and has no default of its own. A positional call
     * must pass labelColor too, or name icon.
     */
    data class GatewayUi(
        /**
         * Gateway label
         */
        val label: ParametricStringUi,
        /**
         * Attribute resource id
         */
        @AttrRes val labelColor: Int = R.attr.colorOnBackgroundStrong,
        /**
         * Drawable resource id
         */
        @DrawableRes val icon: Int,
        /**
         * Attribute resource id
         */
        @AttrRes val iconColor: Int? = null,
    )

    data class ConnectionUi(
        /**
         * Signal image
         */
        val signal: SignalUi,
        /**
         * Label associated to [signal]
         */
        val connectivityText: ParametricStringUi,
        /**
         * Attribute resource id
         */
        @AttrRes val signalQualityTextColor: Int,
    ) {
        /**
         * Every variant gives a drawable. Simple takes it from the caller.
         */
        sealed interface SignalUi {
            @get:DrawableRes
            val iconRes: Int

            class Simple(@DrawableRes override val iconRes: Int) : SignalUi

            /**
             * Leveled always uses radio_signal, so level is the only value that differs between
             * instances.
             */
            class Leveled(val level: Int) : SignalUi {
                @DrawableRes
                override val iconRes = R.drawable.radio_signal
            }
        }
    }

    /**
     * How a device is linked to its access point: WIRELESS for Wi-Fi, SIMPLE otherwise.
     */
    enum class Type { SIMPLE, WIRELESS }

    /**
     * An equipment's reboot button: EMBEDDED in the access point card, SINGLE on its own, or GONE.
     */
    data class RebootButton(
        @DrawableRes val iconRes: Int?,
        @StringRes val textRes: Int,
        val mode: Mode,
        val isEnabled: Boolean,
    ) {
        enum class Mode { EMBEDDED, SINGLE, GONE }
    }
}
