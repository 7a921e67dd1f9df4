/*
 * Holds the fixed list of apps offered on the remote's app screen and publishes the one the user
 * picks. init builds the list once from the domain app entries, onAppItemClicked turns a list
 * position into a value on result, and setCurrentScreen forwards screen tracking to analytics.
 */
package networkapp.presentation.remote.apps.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel

import kotlin.reflect.KClass

import networkapp.domain.analytics.remote.AnalyticsRemoteUseCase
import networkapp.domain.remote.model.RemoteApp as DomainRemoteApp
import networkapp.domain.remote.model.RemoteApp.CANAL_VOD as CanalVod
import networkapp.domain.remote.model.RemoteApp.EVLEVEL_RECORDS as EvlevelRecords
import networkapp.domain.remote.model.RemoteApp.EVLEVEL_REPLAY as EvlevelReplay
import networkapp.domain.remote.model.RemoteApp.EVLEVEL_TV as EvlevelTv
import networkapp.domain.remote.model.RemoteApp.NETFLIX as Netflix
import networkapp.domain.remote.model.RemoteApp.YOUTUBE as Youtube
import networkapp.domain.remote.usecase.RemoteUseCase
import networkapp.presentation.remote.apps.model.RemoteApp

class RemoteControlAppViewModel(
    override val savedStateHandle: SavedStateHandle,

    ruc: RemoteUseCase,

    private val statsUseCase: AnalyticsRemoteUseCase,
) : ViewModel(), ArgumentViewModel {
    private val _apps = MutableLiveData<List<RemoteApp>>()
    val apps: LiveData<List<RemoteApp>> = _apps

    private val _result = SingleLiveEvent<RemoteApp>()
    val result: LiveData<RemoteApp> = _result

    init {
        // List order follows DomainRemoteApp.entries, and that is the order click positions refer
        // to. There is no else branch, so a new domain entry won't compile until it is mapped
        // here.
        _apps.value = DomainRemoteApp.entries.map {
            when (it) {
                EvlevelTv -> RemoteApp.EVLEVEL_TV
                EvlevelReplay -> RemoteApp.EVLEVEL_REPLAY
                Netflix -> RemoteApp.NETFLIX
                Youtube -> RemoteApp.YOUTUBE
                CanalVod -> RemoteApp.CANAL_VOD
                EvlevelRecords -> RemoteApp.EVLEVEL_RECORDS
            }
        }
    }

    fun onAppItemClicked(position: Int) {
        // Nothing happens while the list is null, and a position outside the list throws
        // IndexOutOfBoundsException.
        _apps.value?.let { _result.value = it[position] }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // The screen name sent is always remoteApps, whatever class is passed.
        statsUseCase.repository.setCurrentScreen(screenClass, "remoteApps")
    }
}
