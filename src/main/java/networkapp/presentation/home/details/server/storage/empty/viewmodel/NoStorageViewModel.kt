/*
 * Exposes whether the download brand app can be launched, as a NoStorage value set once at
 * construction, and turns a button click into a one-shot OpenApp route carrying the partition app
 * intent for the box id held in saved state. setCurrentScreen reports the screen to analytics
 * under the fixed name "noStorage".
 */
package networkapp.presentation.home.details.server.storage.empty.viewmodel

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import common.domain.apps.model.BrandAppInfo
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.presentation.home.details.server.storage.empty.model.NoStorage

class NoStorageViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: ServerUseCase,
    private val statUseCase: AnalyticsServerUseCase
) : ViewModel(), ArgumentViewModel {

    sealed interface Route {
        class OpenApp(val intent: Intent) : Route
    }

    // Read from the saved state under the @ViewModelArgument name, or the property name when none is given
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate runs on every read of boxId, so a missing saved-state entry throws only
        // when the click handler reads it, not when the view model is built.
        savedStateHandle.get<String>(key)
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    
    private val _noStorage = MutableLiveData<NoStorage>()
    val noStorage: LiveData<NoStorage> = _noStorage
    
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route
    
    init {
        // True only when the brands repository returns a launch intent for the DOWNLOAD app type;
        // a null intent yields false.
        _noStorage.value = NoStorage(
            useCase.brandAppsRepository.getLaunchIntent(BrandAppInfo.Type.DOWNLOAD) != null
        )
    }
    
    fun onOpenFilesButtonClicked() {
        _route.value = Route.OpenApp(useCase.getShowPartitionAppIntent(boxId, null)!!)
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statUseCase.repository.setCurrentScreen(screenClass, "noStorage")
    }
}
