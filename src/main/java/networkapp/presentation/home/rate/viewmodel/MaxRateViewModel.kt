/*
 * Holds the rate for the maximum rate screen and reports screen views to analytics. The rate comes
 * once from the argument() delegate and is exposed as read-only LiveData.
 */
package networkapp.presentation.home.rate.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import common.presentation.common.viewmodel.RequestStatusViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import fr.evlevel.lib.ui.core.viewmodel.argument
import javax.inject.Inject
import kotlin.reflect.KClass
import networkapp.domain.analytics.home.wanstate.AnalyticsWanStateUseCase
import networkapp.presentation.home.common.model.ConnectionMaxRate

@HiltViewModel
internal class MaxRateViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsWanStateUseCase
) : RequestStatusViewModel(null) {

    private val initialRate: ConnectionMaxRate by argument()

    // Max rate
    private val _maxRate = MutableLiveData<ConnectionMaxRate>()
    val maxRate: LiveData<ConnectionMaxRate> = _maxRate

    init {
        // Set in init so observers get the initial rate as soon as they subscribe; nothing in this
        // class changes it afterwards.
        _maxRate.value = initialRate
    }

    // Analytics

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "connectionMaxSpeed")
    }
}
