/*
 * Converts a box system configuration into domain capability flags read from its model info.
 */
package common.data.box.mapper

import common.domain.box.model.BoxCapabilities
import fr.evlevel.android.fbxosapi.api.entity.SystemConfiguration
import kotlin.jvm.functions.Function1

internal class BoxCapabilitiesToDomain : Function1<SystemConfiguration, BoxCapabilities> {

    /**
     * Each flag is true only when the field is exactly true, so null counts as false.
     */
    override fun invoke(system: SystemConfiguration): BoxCapabilities = BoxCapabilities(
        hasWakeOnPon = system.modelInfo.hasWop == true,
        hasLedStrip = system.modelInfo.hasLedStrip == true,
        hasLcdOrientation = system.modelInfo.hasLcdOrientation == true
    )
}
