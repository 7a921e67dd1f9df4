package networkapp.presentation.device.block.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import kotlin.reflect.KClass
import networkapp.domain.analytics.device.AnalyticsDeviceUseCase
import networkapp.presentation.device.block.model.BlockConfirmation
import networkapp.presentation.device.block.model.BlockConfirmationResult
import networkapp.presentation.device.common.model.Device
import networkapp.presentation.device.detail.model.DeviceDetails

/**
 * Asks to confirm blocking (or unblocking) the device of the deviceDetails argument. Blocking while the blacklist is
 * off switches it on again with the devices it already holds: the confirmation then says so and offers the MAC filter.
 * A validated choice is the [result] (BLOCK or UNBLOCK); cancel and close give a null result.
 */
class BlockConfirmationViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsDeviceUseCase,
) : ViewModel(), ArgumentViewModel {

    private val deviceDetails: DeviceDetails by ArgumentDelegate<BlockConfirmationViewModel, DeviceDetails>(this)

    private val _blockConfirmation = MutableLiveData<BlockConfirmation>()
    val blockConfirmation: LiveData<BlockConfirmation> = _blockConfirmation

    private val _result = SingleLiveEvent<BlockConfirmationResult?>()
    val result: LiveData<BlockConfirmationResult?> = _result

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    init {
        val device = deviceDetails.device
        _blockConfirmation.value = if (device.status == Device.Status.BLOCKED) {
            BlockConfirmation.Unblock(device.primaryName)
        } else {
            val blockState = deviceDetails.blockState
            BlockConfirmation.Block(device.primaryName, blockState != null && !blockState.isEnabled && blockState.hasDevices)
        }
    }

    fun onValidateButtonPressed() {
        _result.value = when (_blockConfirmation.value) {
            is BlockConfirmation.Unblock -> BlockConfirmationResult.UNBLOCK
            else -> BlockConfirmationResult.BLOCK
        }
    }

    fun onCancelButtonPressed() {
        _result.value = null
    }

    fun onCloseButtonPressed() {
        _result.value = null
    }

    fun onMacFilterButtonPressed() {
        _route.value = Route.MAC_FILTER
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "deviceBlockConfirmation")
    }

    enum class Route { MAC_FILTER }
}
