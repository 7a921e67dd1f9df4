/*
 * Backs a picker for choosing how devices are sorted. The initially selected sort type is read
 * from saved state, and each validated choice is sent to analytics as a click on the sortTypeList
 * key, labelled with a lowercase choice. setCurrentScreen reports a display event for that same
 * key.
 */
package networkapp.presentation.device.sort.viewmodel

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import common.domain.analytics.common.model.AnalyticsBasicValue
import common.domain.analytics.common.model.AnalyticsParam
import fr.evlevel.lib.ui.components.picker.viewmodel.PickerViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.presentation.device.common.model.DeviceSortType

class DeviceSortPickerViewModel(
    savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsDeviceUseCase
) : PickerViewModel<DeviceSortType, DeviceSortType>(savedStateHandle) {
    /**
     * The delegate runs its lookup on every read, so a missing saved state entry makes the read
     * throw, not the construction of the view model.
     */
    @ViewModelArgument("selectedType")
    override val initialArgument: DeviceSortType
        by ReadOnlyProperty<ArgumentViewModel, DeviceSortType> { _, property ->
            // The saved state key is the annotated argument name if set, otherwise the property name
            val name = property.annotations
                .filterIsInstance<ViewModelArgument>()
                .firstOrNull()
                ?.argumentName
                ?.takeIf { it.isNotEmpty() }
                ?: property.name
            savedStateHandle.get<DeviceSortType>(name)
                ?: throw IllegalArgumentException("Missing argument ${property.name}")
        }

    /**
     * Logs the chosen sort type and always returns true; nothing else happens here.
     */
    override fun onSingleValueValidated(value: DeviceSortType): Boolean {
        value.logElement()
        return true
    }

    private fun DeviceSortType.logElement() {
        // Converts the presentation sort type to the domain one, then the domain one to an
        // analytics label; for example, CONNEXION_TYPE becomes connection_type. Neither when has
        // an else branch, so a new sort constant needs a branch in both.
        val type = when (this) {
            DeviceSortType.NAME -> networkapp.domain.device.main.model.DeviceSortType.NAME
            DeviceSortType.DEVICE_TYPE -> networkapp.domain.device.main.model.DeviceSortType.DEVICE_TYPE
            DeviceSortType.CONNEXION_TYPE -> networkapp.domain.device.main.model.DeviceSortType.CONNEXION_TYPE
            DeviceSortType.FIRST_CONNECTION -> networkapp.domain.device.main.model.DeviceSortType.FIRST_CONNECTION
            DeviceSortType.DISCONNECTION -> networkapp.domain.device.main.model.DeviceSortType.DISCONNECTION
        }
        val choice = when (type) {
            networkapp.domain.device.main.model.DeviceSortType.NAME -> "name"
            networkapp.domain.device.main.model.DeviceSortType.DEVICE_TYPE -> "device_type"
            networkapp.domain.device.main.model.DeviceSortType.CONNEXION_TYPE -> "connection_type"
            networkapp.domain.device.main.model.DeviceSortType.FIRST_CONNECTION -> "first_connection"
            networkapp.domain.device.main.model.DeviceSortType.DISCONNECTION -> "disconnection"
        }
        // Sends one click event under sortTypeList with a single choice parameter; for example,
        // FIRST_CONNECTION sends choice = first_connection.
        statsUseCase.repository.onClick(
            arrayOf("sortTypeList"),
            AnalyticsParam("choice", AnalyticsBasicValue(choice))
        )
    }

    fun setCurrentScreen() {
        statsUseCase.repository.onDisplay(arrayOf("sortTypeList"))
    }
}
