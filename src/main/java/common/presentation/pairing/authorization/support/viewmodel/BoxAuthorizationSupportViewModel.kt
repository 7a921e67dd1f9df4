/*
 * Exposes a support view model whose click handler turns the support intent into a one-shot event
 * for the view to launch. It also reports the current screen to analytics under a fixed tag. The
 * view observes goTo and passes its own class to setCurrentScreen.
 */
package common.presentation.pairing.authorization.support.viewmodel

import android.content.Intent

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import common.domain.analytics.start.usecase.AnalyticsAuthorizeUseCase
import common.domain.support.SupportUseCase

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel

import kotlin.reflect.KClass

internal class BoxAuthorizationSupportViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val supportUseCase: SupportUseCase,
    private val statsUseCase: AnalyticsAuthorizeUseCase
) : ViewModel(), ArgumentViewModel {

    /**
     * A SingleLiveEvent is meant to deliver each intent once, so an observer that resubscribes
     * should not relaunch support.
     */
    private val _goTo = SingleLiveEvent<Intent>()
    val goTo: LiveData<Intent> = _goTo

    fun onSupportClick() {
        _goTo.value = supportUseCase.getSupportIntent()
    }

    fun setCurrentScreen(screenClass: KClass<out Any>) {
        // The spread passes the single tag as the vararg argument.
        statsUseCase.repository.setCurrentScreen(
            screenClass,
            *arrayOf("boxAuthorizeSupport")
        )
    }
}
