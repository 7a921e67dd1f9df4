/*
 * A Hilt view model for the remote Wi-Fi activation screen whose only job is reporting screen
 * views to analytics; the saved state handle is exposed for ArgumentViewModel.
 */
package networkapp.presentation.remote.wifiactivation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import javax.inject.Inject
import kotlin.reflect.KClass
import networkapp.domain.analytics.remote.AnalyticsRemoteUseCase

@HiltViewModel
class RemoteWifiActivationViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsRemoteUseCase
) : ViewModel(), ArgumentViewModel {

    /**
     * The screen name is fixed; only the class varies between calls.
     */
    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "remoteWifiMandatory")
    }
}
