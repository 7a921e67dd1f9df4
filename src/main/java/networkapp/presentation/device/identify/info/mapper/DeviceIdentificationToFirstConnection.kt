/*
 * Builds the "first connection" line. It formats firstTimeReachable as a date, or falls back to
 * the unknown-value string. The result is filled into the first-connection string, and its first
 * styled span is coloured with the secondary emphasis colour.
 */
package networkapp.presentation.device.identify.info.mapper

import android.content.Context
import java.util.Date

import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource

import fr.evlevel.network.R

import networkapp.presentation.device.identify.info.model.DeviceIdentification

internal class DeviceIdentificationToFirstConnection(private val context: Context) : (DeviceIdentification) -> CharSequence {
    private val dateTextMapper = DateUiMapper(context)

    override fun invoke(deviceIdentification: DeviceIdentification): CharSequence {
        val device = deviceIdentification.device
        // Only positive values count as known. For example, 0 or any negative value skips
        // DateUiMapper and yields the unknown-value text instead.
        val firstConnectionDate = device.firstTimeReachable.takeIf { it > 0 }?.let { dateTextMapper(Date(it)) }
            ?: context.getString(R.string.device_identification_date_unknown_value)
        // Unlike the connected-since line, this colour does not depend on status; it is always the
        // colorEmphasisSecondary theme attribute.
        return ParametricStringUi(
            StringResource(R.string.device_identification_first_connection),
            listOf(firstConnectionDate),
            true
        ).toString(context).colorizeFirstSpan(context.resolveColor(R.attr.colorEmphasisSecondary))
    }
}
