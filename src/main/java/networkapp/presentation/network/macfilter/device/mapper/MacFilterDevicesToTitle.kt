/*
 * Builds the selection toolbar title from the number of selectionMap entries set to true, passed
 * as the parameter of device_selection_toolbar.
 */
package networkapp.presentation.network.macfilter.device.mapper

import common.presentation.common.model.ParametricStringUi

import fr.evlevel.network.R

import networkapp.presentation.network.macfilter.device.model.MacFilterDevices

class MacFilterDevicesToTitle : (MacFilterDevices) -> ParametricStringUi {
    override fun invoke(macFilterDevices: MacFilterDevices): ParametricStringUi =
        macFilterDevices.selectionMap.count { it.value }.let {
            ParametricStringUi.create(
                R.string.device_selection_toolbar,
                it
            )
        }
}
