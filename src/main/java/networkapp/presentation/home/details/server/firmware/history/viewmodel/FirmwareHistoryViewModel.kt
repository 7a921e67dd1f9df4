/*
 * Loads the firmware changelog history for the server given as a screen argument and exposes it as
 * LiveData. At construction a coroutine runs load, which marks the request loading, builds a
 * FirmwareServerInfo from the server's model and optional firmware version, and asks the use case
 * for changelogs. It drops the first entry, sorts each remaining entry's notes by type, maps them
 * to presentation models, publishes the list and marks the request done. Exceptions from load go
 * to the errorHandler passed to launch. setCurrentScreen only reports the screen to analytics.
 */
package networkapp.presentation.home.details.server.firmware.history.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.presentation.common.viewmodel.RequestStatusViewModel

import fr.evlevel.lib.ui.core.viewmodel.argument

import kotlinx.coroutines.launch

import kotlin.reflect.KClass

import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.box.model.FirmwareVersion
import networkapp.domain.firmware.model.FirmwareServerInfo
import networkapp.domain.firmware.usecase.FirmwareUseCase
import networkapp.presentation.home.details.server.details.mapper.ServerModelToDomain
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.firmware.common.mapper.ChangelogNoteTypeToPresentationMapper
import networkapp.presentation.home.details.server.firmware.common.model.Changelog

class FirmwareHistoryViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: FirmwareUseCase,
    private val statsUseCase: AnalyticsServerUseCase,
) :
    RequestStatusViewModel(null) {

    private val server by argument<Server>()

    private val _changelogs = MutableLiveData<List<Changelog>>()
    val changelogs: LiveData<List<Changelog>> = _changelogs

    /**
     * Runs once per ViewModel instance, so a view recreated with the same ViewModel does not
     * reload.
     */
    init {
        viewModelScope.launch(errorHandler) {
            load()
        }
    }

    private fun load() {
        setLoading()
        val serverModel = ServerModelToDomain(server.model)
        // Null when details or its firmware version is missing, and FirmwareServerInfo then
        // receives null.
        val firmwareVersion = server.details?.firmwareVersion?.let { FirmwareVersion(it) }
        val currentServer = FirmwareServerInfo(serverModel, firmwareVersion)
        val res = useCase.getChangelogs(currentServer)

        // Skip the first changelog of the list
        val changelogs = res.filterIndexed { index, _ -> index > 0 }
            .map { changelog ->
                Changelog(
                    firmwareVersion = changelog.firmwareVersion.version,
                    changelog = changelog.notes.sortedBy { it.type }
                        .map { note ->
                            Changelog.Note(ChangelogNoteTypeToPresentationMapper()(note.type), note.description)
                        },
                )
            }
        // For three changelogs from the use case, two are published; an empty or single-entry
        // result publishes an empty list.
        _changelogs.value = changelogs
        // Not reached if anything above throws, so the status stays loading unless errorHandler
        // changes it.
        setDone()
    }

    /**
     * Uses the fixed screen name "serverFirmwareHistory" together with the class the caller
     * passes.
     */
    fun setCurrentScreen(kClass: KClass<*>) {
        statsUseCase.repository.setCurrentScreen(kClass, "serverFirmwareHistory")
    }
}
