/*
 * Turns a DeviceIdentification into the DeviceIdentificationUi shown on the identification screen.
 * It combines the basic device mapper, the status icon, the two date lines and the other-names
 * section. Only the two text mappers need the context, which they keep. All sub-mappers are built
 * once and reused on each invoke.
 */
package networkapp.presentation.device.identify.info.mapper

import android.content.Context

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.lib.ui.core.model.ParametricStringUi.QuantityResource

import fr.evlevel.network.R

import networkapp.presentation.device.common.mapper.DeviceToDefaultBasicUi
import networkapp.presentation.device.common.mapper.DeviceToIconUi
import networkapp.presentation.device.common.model.DeviceBasicUi
import networkapp.presentation.device.identify.info.model.DeviceIdentification
import networkapp.presentation.device.identify.info.model.DeviceIdentificationUi

class DeviceIdentificationToUi(context: Context) : (DeviceIdentification) -> DeviceIdentificationUi {
    private val iconMapper = DeviceStatusToConnectionIcon()
    private val basicMapper = DeviceToDefaultBasicUi()
    private val connectedSinceMapper = DeviceIdentificationToConnectedSince(context)
    private val firstConnectionMapper = DeviceIdentificationToFirstConnection(context)

    override fun invoke(deviceIdentification: DeviceIdentification): DeviceIdentificationUi {
        val device = deviceIdentification.device
        // When extraNames is empty, otherNames is null rather than an empty list. The
        // otherNamesTitle is still built, with quantity 0.
        val hasOtherNames = deviceIdentification.extraNames.isNotEmpty()

        // The title uses a plural resource whose form is picked by the extraNames count, with no
        // format arguments. Each name is wrapped in an OtherNameItem and collected in order into a
        // new ArrayList.
        return DeviceIdentificationUi(
            basic = basicMapper(device),
            connectionIcon = iconMapper(device.status),
            connectedSince = connectedSinceMapper(deviceIdentification),
            firstConnection = firstConnectionMapper(deviceIdentification),
            otherNamesTitle = ParametricStringUi(
                QuantityResource(R.plurals.device_identification_other_names, deviceIdentification.extraNames.size),
                emptyList(),
                false
            ),
            otherNames = deviceIdentification.extraNames.takeIf { hasOtherNames }?.mapTo(ArrayList()) { DeviceIdentificationUi.OtherNameItem(it) }
        )
    }
}
