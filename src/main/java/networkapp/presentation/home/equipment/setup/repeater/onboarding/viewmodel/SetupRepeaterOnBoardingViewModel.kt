/*
 * Backs the repeater onboarding screen with boxId from the argument() delegate and two one-shot
 * event streams, one for the learn-more web page and one for onward navigation.
 * requestStartInstall runs the requirement check in viewModelScope, wrapped in the loading and
 * done status of RequestStatusViewModel, and then posts an Install or AutoFix route.
 * setCurrentScreen forwards screen tracking to analytics under the addRepeater label.
 */
package networkapp.presentation.home.equipment.setup.repeater.onboarding.viewmodel

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.common.model.Link
import common.domain.common.usecase.ExternalWebPagesUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.argument

import kotlin.reflect.KClass

import kotlinx.coroutines.launch

import networkapp.domain.analytics.setup.repeater.AnalyticsSetupRepeaterUseCase
import networkapp.domain.setup.model.SetupDeviceType
import networkapp.domain.setup.usecase.SetupRepeaterUseCase

class SetupRepeaterOnBoardingViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: SetupRepeaterUseCase,
    private val webPagesUseCase: ExternalWebPagesUseCase,
    private val statsUseCase: AnalyticsSetupRepeaterUseCase
) : RequestStatusViewModel(null) {

    interface Route {
        data class AutoFix(val boxId: String) : Route
        data class Install(val boxId: String) : Route
    }

    /**
     * Both routes carry this same value unchanged.
     */
    private val boxId: String by argument()

    /**
     * Only this view model posts routes; observers get the read-only LiveData view below.
     */
    private val _navigateTo = SingleLiveEvent<Route>()
    val navigateTo: LiveData<Route> = _navigateTo

    private val _showWebPage = SingleLiveEvent<Uri>()
    val showWebPage: LiveData<Uri> = _showWebPage

    fun onLearnMore() {
        // The POP_EXTENDER link is looked up and parsed into a Uri before being emitted for the
        // view to open.
        _showWebPage.value = Uri.parse(webPagesUseCase.repository.getLinkUrl(Link.POP_EXTENDER))
    }

    fun setCurrentScreen(screenClass: KClass<*>) =
        statsUseCase.repository.setCurrentScreen(screenClass, "addRepeater")

    // Goes to the install flow when the box meets the repeater requirements, else to auto-fix
    fun requestStartInstall() = viewModelScope.launch(errorHandler) {
        // Loading stays set across the suspending check. If checkRequirements throws, the error
        // handler sets the error status and no route is posted.
        setLoading()
        // For example, a true result posts Install(boxId) and a false result posts AutoFix(boxId).
        _navigateTo.value = if (useCase.checkRequirements(boxId, SetupDeviceType.REPEATER)) {
            Route.Install(boxId)
        } else {
            Route.AutoFix(boxId)
        }
        setDone()
    }
}
