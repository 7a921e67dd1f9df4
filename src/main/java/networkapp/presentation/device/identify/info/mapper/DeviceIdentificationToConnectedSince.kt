/*
 * Builds the coloured "connected since" line. The device decides the string resource, and the date
 * comes from DeviceIdentificationToConnectedSinceDate, formatted by DateUiMapper. The first styled
 * span is then coloured by status. The three helper mappers are created once per instance and
 * reused on every invoke.
 */
package networkapp.presentation.device.identify.info.mapper

import android.content.Context

import fr.evlevel.lib.ui.core.extension.resources.resolveColor
import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.StringResource

import networkapp.presentation.device.identify.info.model.DeviceIdentification

internal class DeviceIdentificationToConnectedSince(
    private val context: Context
) : (DeviceIdentification) -> CharSequence {
    private val colorMapper = StatusToColor()
    private val textMapper = StatusToConnectedSinceText()
    private val dateTextMapper = DateUiMapper(context)

    override fun invoke(deviceIdentification: DeviceIdentification): CharSequence {
        // A null date becomes an empty string argument rather than skipping the argument.
        val connectionDate = DeviceIdentificationToConnectedSinceDate(deviceIdentification)
        val text = ParametricStringUi(
            StringResource(textMapper(deviceIdentification.device)),
            listOf(connectionDate?.let { dateTextMapper(it) } ?: ""),
            true
        ).toString(context)
        // colorMapper yields a theme attribute, so it must be resolved against the context's theme
        // into a colour int.
        val color = context.resolveColor(colorMapper(deviceIdentification.device.status))
        // The colour applies only if the resolved text is Spanned and holds a StyleSpan; otherwise
        // the text comes back uncoloured.
        return text.colorizeFirstSpan(color)
    }
}
