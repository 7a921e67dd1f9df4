package networkapp.presentation.device.detail.mapper

import android.content.Context
import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.common.model.DeviceConnectivityLabelUi

/**
 * Mapper to [device's connectivity label UI model]
 */
class DeviceToDetailsConnectivityLabelUi(private val context: Context) :
    (Device) -> DeviceConnectivityLabelUi {

    override fun invoke(device: Device): DeviceConnectivityLabelUi {
        val label = DeviceToConnectivityLabelUi(context).invoke(device)

        // Pause wins over status, as in the label mapper. The status when has no else, so a new
        // status value will not compile until it gets a colour.
        val contentColor = context.resolveColor(
            when {
                device.networkControl?.isPaused == true -> R.attr.colorOnWarning
                else -> when (device.status) {
                    Device.Status.CONNECTED -> R.attr.colorOnOk
                    // Blocked uses the same attribute for content and stroke, so the outlined
                    // badge reads as one colour.
                    Device.Status.BLOCKED -> R.attr.colorEmphasisSecondary
                    Device.Status.DISCONNECTED -> R.attr.colorOnError
                }
            }
        )
        val strokeColor = context.resolveColor(
            when {
                device.networkControl?.isPaused == true -> R.attr.colorWarning
                else -> when (device.status) {
                    Device.Status.CONNECTED -> R.attr.colorOk
                    Device.Status.BLOCKED -> R.attr.colorEmphasisSecondary
                    Device.Status.DISCONNECTED -> R.attr.colorError
                }
            }
        )
        // Only a disconnected or blocked, non-paused device gets the outlined shape; all other
        // states use the filled one.
        val drawableRes = when {
            device.networkControl?.isPaused != true && device.status != Device.Status.CONNECTED ->
                R.drawable.square_stroke_rounded
            else -> R.drawable.square_rounded
        }
        return DeviceConnectivityLabelUi(
            label = label,
            textColor = contentColor,
            backgroundColor = strokeColor,
            background = drawableRes
        )
    }
}
