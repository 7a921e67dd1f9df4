package networkapp.presentation.device.list.mapper

import android.content.Context
import java.util.Date
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.Device

internal class DeviceToFirstConnexionUi(context: Context) : Function1<Device, ParametricStringUi> {

    private val dateMapper = DeviceToDateDescriptionUi(context)

    /**
     * A zero or pre-epoch timestamp falls back to the "unknown" string with no arguments;
     * otherwise the formatted date is the one format argument.
     */
    override operator fun invoke(device: Device): ParametricStringUi = device.firstTimeReachable
        .takeIf { it > 0L }
        ?.let(::Date)
        ?.let(dateMapper::invoke)
        ?.let {
            ParametricStringUi(
                ParametricStringUi.StringResource(
                    value = R.string.device_list_desc_first_connection
                ),
                listOf(it),
                false
            )
        }
        ?: ParametricStringUi(
            ParametricStringUi.StringResource(
                value = R.string.device_list_desc_first_connection_unknown
            ),
            emptyList(),
            false
        )
}
