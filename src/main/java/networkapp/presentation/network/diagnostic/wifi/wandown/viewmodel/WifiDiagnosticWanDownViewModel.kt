/*
 * Backs the diagnostic screen shown when the WAN is down. A help button click publishes a one-shot
 * help intent through showHelp, and screen changes are reported to analytics under a fixed screen
 * name.
 */
package networkapp.presentation.network.diagnostic.wifi.wandown.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import common.domain.apps.model.BrandAppInfo
import common.domain.apps.model.BrandAppLink
import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent

import kotlin.reflect.KClass

import networkapp.domain.analytics.network.diag.usecase.AnalyticsWifiDiagnosticUseCase
import networkapp.domain.network.usecase.WanUseCase

class WifiDiagnosticWanDownViewModel(
	override val savedStateHandle: SavedStateHandle,
	private val wanUseCase: WanUseCase,
	private val statUseCase: AnalyticsWifiDiagnosticUseCase
) : RequestStatusViewModel(null) {
	/**
	 * SingleLiveEvent delivers the help intent once rather than replaying it to each new observer.
	 */
	private val _showHelp = SingleLiveEvent<Intent?>()
	val showHelp: LiveData<Intent?> = _showHelp

	/**
	 * The choice depends only on whether a launch intent exists for the account app, and the
	 * posted Intent may itself be null, as showHelp allows.
	 */
	fun onActionButtonClick() {
		// Opens the help in the account app when it is installed, otherwise falls back to a web link
		_showHelp.value = if (wanUseCase.brandAppRepository.getLaunchIntent(BrandAppInfo.Type.ACCOUNT) != null) wanUseCase.brandAppRepository.getDeepLink(BrandAppLink.Account.ShowHelp) else wanUseCase.linkRepository.getLinkIntent()
	}

	fun setCurrentScreen(screenClass: KClass<*>) {
		// Whatever screen class is passed, the reported screen name is always diagNetworkWanDown.
		statUseCase.repository.setCurrentScreen(screenClass, "diagNetworkWanDown")
	}
}
