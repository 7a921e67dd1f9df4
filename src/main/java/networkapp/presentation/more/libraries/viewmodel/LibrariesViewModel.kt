/*
 * Loads the dependency list once, when the view model is created, and maps each domain entry to
 * its presentation model. The result is exposed only as read-only LiveData. Screen tracking goes
 * to the analytics use case on its own path.
 */
package networkapp.presentation.more.libraries.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.domain.system.usecase.LibrariesUseCase
import kotlinx.coroutines.launch
import networkapp.domain.analytics.more.AnalyticsMoreUseCase
import networkapp.presentation.more.libraries.mapper.DependencyDomainToDependencyMapper
import networkapp.presentation.more.libraries.model.Dependency
import kotlin.reflect.KClass

class LibrariesViewModel(suc: LibrariesUseCase, val statsUseCase : AnalyticsMoreUseCase) : ViewModel() {
    private val _dependencies = MutableLiveData<List<Dependency>>()
    val dependencies: LiveData<List<Dependency>> = _dependencies

    init {
        // Loading starts in init, so observers get no value until this coroutine finishes. If the
        // view model is cleared first, viewModelScope cancels the coroutine.
        viewModelScope.launch {
            val mapper = DependencyDomainToDependencyMapper()
            _dependencies.value = suc.getDependencies().map(mapper)
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen name passed along is always libraries, whatever class is given.
        statsUseCase.repository.setCurrentScreen(screenClass, "libraries")
    }
}
