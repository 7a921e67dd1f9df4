/*
 * Loads the library dependency list once when the view model is created, maps each domain entry to
 * a presentation Dependency and publishes it through read-only LiveData. Separately, it passes the
 * current screen to analytics under the fixed "libraries" label.
 */
package common.presentation.more.libraries.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.domain.analytics.more.AnalyticsMoreInfoUseCase
import common.domain.system.usecase.LibrariesUseCase
import common.presentation.more.libraries.mapper.DependencyDomainToDependencyMapper
import common.presentation.more.libraries.model.Dependency
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

class LibrariesViewModel(luc: LibrariesUseCase,
                         private val statsUseCase: AnalyticsMoreInfoUseCase
) : ViewModel() {
    private val _dependencies = MutableLiveData<List<Dependency>>()
    val dependencies: LiveData<List<Dependency>> = _dependencies

    init {
        viewModelScope.launch {
            val _mapper = DependencyDomainToDependencyMapper()
            // Observers get no value until this assignment runs; an empty source list publishes an
            // empty list rather than leaving the value unset.
            _dependencies.value = luc.getDependencies().map { _mapper(it) }
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(screenClass, "libraries")
    }
}
