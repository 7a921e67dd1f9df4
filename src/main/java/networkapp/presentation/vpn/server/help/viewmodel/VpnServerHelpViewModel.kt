/*
 * View model for the VPN server help screen; it only reports screen views to the analytics use
 * case's repository.
 */
package networkapp.presentation.vpn.server.help.viewmodel

import androidx.lifecycle.SavedStateHandle

import common.presentation.common.viewmodel.RequestStatusViewModel

import networkapp.domain.analytics.vpn.usecase.AnalyticsVpnServerUseCase

import kotlin.reflect.KClass

class VpnServerHelpViewModel(override val savedStateHandle: SavedStateHandle, private val statsUseCase: AnalyticsVpnServerUseCase) :
    RequestStatusViewModel() {

    /**
     * Callers pass the visible screen's class, and the name is fixed, so every call records the
     * same screen name.
     */
    fun setCurrentScreen(kClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(kClass, "serverVpnMoreInfo")
    }
}
