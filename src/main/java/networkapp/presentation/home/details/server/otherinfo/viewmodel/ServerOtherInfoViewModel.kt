/*
 * Holds the server shown on the extra-info screen: it is read once from the saved-state argument
 * "configuration", pushed into a private MutableLiveData and exposed read-only, while screen views
 * are reported through the analytics use case.
 */
package networkapp.presentation.home.details.server.otherinfo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import kotlin.reflect.KClass
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.presentation.home.details.server.details.model.Server

class ServerOtherInfoViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val statsUseCase: AnalyticsServerUseCase
) : ViewModel(), ArgumentViewModel {

    @ViewModelArgument("configuration")
    private val initialServer: Server by argument()
    private val _server = MutableLiveData<Server>()

    val server: LiveData<Server> = _server

    /**
     * Kotlin runs initializers in declaration order, so this block sees both the argument delegate
     * and _server already created.
     */
    init {
        _server.value = initialServer
    }

    fun setCurrentScreen(screenClass : KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "serverMoreInfo")
    }
}
