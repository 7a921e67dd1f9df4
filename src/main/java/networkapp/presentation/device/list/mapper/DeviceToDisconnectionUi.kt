package networkapp.presentation.device.list.mapper

import android.content.Context
import java.util.Date
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

internal class DeviceToDisconnectionUi(context: Context) : Function1<Device, ParametricStringUi> {

    private val dateMapper = DeviceToDateDescriptionUi(context)

    /**
     * A zero or pre-epoch timestamp falls back to the "unknown" string with no arguments;
     * otherwise the formatted date is the one format argument.
     */
    override operator fun invoke(device: Device): ParametricStringUi = device.lastTimeReachable
        .takeIf { it > 0L }
        ?.let(::Date)
        ?.let(dateMapper::invoke)
        ?.let {
            ParametricStringUi(
                ParametricStringUi.StringResource(
                    value = R.string.device_list_sort_disconnection
                ),
                listOf(it),
                false
            )
        }
        ?: ParametricStringUi(
            ParametricStringUi.StringResource(
                value = R.string.device_list_sort_disconnection_unknown
            ),
            emptyList(),
            false
        )
}
