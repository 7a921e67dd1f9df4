/*
 * View model that feeds the network picker the WifiInfoList passed as a navigation argument. The
 * list is looked up in the SavedStateHandle on every read of initialArgument. The picker closes
 * only when the user validates a choice.
 */
package networkapp.presentation.network.wifisettings.modify.picker.network.viewmodel

import androidx.lifecycle.SavedStateHandle
import fr.evlevel.lib.ui.components.picker.model.PickerSettings
import fr.evlevel.lib.ui.components.picker.model.PickerUi
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.network.wifisettings.picker.network.model.WifiInfoList
import networkapp.presentation.network.common.model.WifiInfo

class NetworkPickerViewModel(
    override val savedStateHandle: SavedStateHandle,
) : PickerViewModel<WifiInfoList, WifiInfo>(savedStateHandle) {

    // Read from the saved state under the annotated argument name, or the property name
    @ViewModelArgument("wifiInfos")
    override val initialArgument: WifiInfoList by ReadOnlyProperty<ArgumentViewModel, WifiInfoList> { _, property ->
        val argument = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
        // An empty argumentName falls back to the property name, so here the key is "wifiInfos".
        val name = argument?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // A missing key or a stored null throws, so the screen needs this argument before the list
        // is first read.
        savedStateHandle.get<WifiInfoList>(name)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    override val settings = PickerSettings(closeBehavior = PickerUi.CloseBehavior.OnValidate)
}
