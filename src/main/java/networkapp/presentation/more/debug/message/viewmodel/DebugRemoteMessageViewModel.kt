/*
 * Reports that the debug remote-message screen is shown, using the statistics repository taken
 * from the debug use case.
 */
package networkapp.presentation.more.debug.message.viewmodel

import androidx.lifecycle.SavedStateHandle
import common.presentation.common.viewmodel.RequestStatusViewModel
import kotlin.reflect.KClass
import networkapp.domain.debug.usecase.DebugUseCase

class DebugRemoteMessageViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val debugUseCase: DebugUseCase
) : RequestStatusViewModel(null) {

    //region Navigation

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // Both calls below use the same fixed name, so the name recorded never depends on which
        // class is passed in.
        val statsRepository = debugUseCase.statsRepository
        statsRepository.setCurrentScreen(screenClass, "remoteMessageTest")
        statsRepository.onDisplay(arrayOf("remoteMessageTest"))
    }

    //endregion
}
