/*
 * Maps each presentation device category to its localized title, wrapped as a ParametricStringUi
 * string resource; DeviceTypeListToUi uses it for category header titles.
 */
package networkapp.presentation.device.edit.type.mapper

import fr.evlevel.lib.ui.core.model.ParametricStringUi
import fr.evlevel.network.R
import networkapp.presentation.device.common.model.DeviceType

class DeviceCategoryToNameMapper : (DeviceType.Category) -> ParametricStringUi {

    override fun invoke(category: DeviceType.Category): ParametricStringUi {
        // The when has no else branch, so a new Category value must be given a string here before
        // the code compiles.
        val string = when (category) {
            DeviceType.Category.PERSONAL_DEVICE -> R.string.device_category_personal_device
            DeviceType.Category.NETWORK -> R.string.device_category_network
            DeviceType.Category.MULTIMEDIA -> R.string.device_category_multimedia
            DeviceType.Category.HOME -> R.string.device_category_home
            DeviceType.Category.OTHER -> R.string.device_category_other
        }

        return ParametricStringUi(ParametricStringUi.StringResource(string))
    }
}
