/*
 * Backs the screen shown when a station diagnostic finds the WAN down. A button click picks a help
 * Intent and emits it through showHelp for the screen to start. The screen name is reported
 * through the analytics use case.
 */
package networkapp.presentation.network.diagnostic.station.wandown.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlin.reflect.KClass

import networkapp.domain.analytics.network.diag.usecase.AnalyticsStationDiagnosticUseCase
import networkapp.domain.network.usecase.WanUseCase

class StationDiagnosticWanDownViewModel(

    override val savedStateHandle: SavedStateHandle,

    private val wanUseCase: WanUseCase,

    private val useCase: AnalyticsStationDiagnosticUseCase

) : RequestStatusViewModel(null) {

    private val _showHelp = SingleLiveEvent<Intent>()

    val showHelp: LiveData<Intent> = _showHelp

    /**
     * The account app counts as installed when it has a launch intent, and only then is its help
     * deep link used. The chosen Intent becomes the next value of showHelp.
     */
    fun onActionButtonClick() {

        val brandAppRepository = wanUseCase.brandAppRepository
        // Open the account app help when it is installed, otherwise fall back to the offers link
        _showHelp.value = if (brandAppRepository.getLaunchIntent(BrandAppInfo.Type.ACCOUNT) != null) {
            brandAppRepository.getDeepLink(BrandAppLink.Account.ShowHelp)
        } else {
            wanUseCase.linkRepository.getLinkIntent()
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {

        // Whatever class is passed, it is reported under the fixed label diagDeviceWanDown.
        useCase.repository.setCurrentScreen(screenClass, "diagDeviceWanDown")
    }
}
