/*
 * ViewModel for a server's current-firmware screen: it loads the server, derives whether its
 * firmware is up to date from the newest changelog, and exposes the result as LiveData. reload
 * sets the shared server field, then refresh reads it to build firmwareStatus, so any method
 * reading server only works after a reload has run. User actions (notification toggles, history,
 * update, update results) emit Route values through a single route stream for the view to navigate
 * with, or signal a notification-permission request.
 */
package networkapp.presentation.home.details.server.firmware.current.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import common.domain.box.usecase.BoxUseCase
import common.domain.notification.model.PushNotificationType
import common.presentation.common.mapper.BoxModelToPresentation
import common.presentation.common.model.Box
import common.presentation.common.viewmodel.RequestStatusViewModel
import common.presentation.update.auto.model.UpdateResult

import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

import kotlinx.coroutines.launch

import networkapp.domain.analytics.home.server.AnalyticsServerUseCase
import networkapp.domain.box.model.FirmwareVersion
import networkapp.domain.equipment.usecase.ServerUseCase
import networkapp.domain.equipment.usecase.getServer
import networkapp.domain.firmware.model.FirmwareServerInfo
import networkapp.domain.firmware.model.FirmwareUpdateMessage
import networkapp.domain.firmware.usecase.FirmwareUseCase
import networkapp.presentation.home.details.server.details.mapper.ServerModelToDomain
import networkapp.presentation.home.details.server.details.mapper.ServerToPresentation
import networkapp.presentation.home.details.server.details.model.Server
import networkapp.presentation.home.details.server.firmware.common.mapper.ChangelogNoteTypeToPresentationMapper
import networkapp.presentation.home.details.server.firmware.common.model.Changelog
import networkapp.presentation.home.details.server.firmware.current.model.FirmwareStatus

class FirmwareViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val useCase: FirmwareUseCase,
    private val boxUseCase: BoxUseCase,
    private val serverUseCase: ServerUseCase,
    private val statsUseCase: AnalyticsServerUseCase
) : RequestStatusViewModel(null) {
    /**
     * Read from savedStateHandle on each access; a missing value throws IllegalArgumentException
     * rather than yielding null.
     */
    internal val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        savedStateHandle.get<String>(argumentKey(property))
            ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }
    /**
     * Optional server passed as an argument; when present, a non-forced reload uses it instead of
     * fetching.
     */
    private val initialServer: Server? by ReadOnlyProperty<ArgumentViewModel, Server?> { _, property ->
        savedStateHandle.get<Server>(argumentKey(property))
    }
    /**
     * Assigned only inside reload's coroutine; refresh and onHistoryClicked read it, so calling
     * them before the first assignment throws.
     */
    private lateinit var server: Server
    val firmwareStatus: LiveData<FirmwareStatus> get() = _firmwareStatus
    private val _firmwareStatus: MutableLiveData<FirmwareStatus> = MutableLiveData()
    private val _requestNotificationsPermission: SingleLiveEvent<Unit> = SingleLiveEvent()

    /**
     * Navigation targets emitted through route; each carries the data the next screen needs.
     */
    sealed interface Route {
        data object Startup : Route
        data class Update(val box: Box) : Route
        data class History(val server: Server) : Route
        data class MultiboxMessage(val boxId: String) : Route
        data object EnableNotificationMessage : Route
    }

    val requestNotificationsPermission: LiveData<Unit> get() = _requestNotificationsPermission
    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> get() = _route

    init {
        // Non-forced, so a server handed in as an argument is shown without a network fetch.
        reload(false)
    }

    // Saved state key: the ViewModelArgument name when set and not empty, else the property name
    private fun argumentKey(property: KProperty<*>): String =
        property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName
            ?.takeIf { it.isNotEmpty() }
            ?: property.name

    /**
     * The first changelog returned is treated as the latest, and the same changelog is passed to
     * isUpToDate so both fields of FirmwareStatus agree; with no changelogs, lastChangelog is
     * null.
     */
    private fun refresh() {
        val latestChangelog = useCase.getChangelogs(
            FirmwareServerInfo(
                model = ServerModelToDomain(server.model),
                firmwareVersion = server.details?.firmwareVersion?.let { FirmwareVersion(it) },
            )
        ).firstOrNull()

        // Built again from the same server fields as the changelog query above.
        val isUpToDate = useCase.isUpToDate(
            FirmwareServerInfo(
                model = ServerModelToDomain(server.model),
                firmwareVersion = server.details?.firmwareVersion?.let { FirmwareVersion(it) },
            ),
            changelog = latestChangelog
        )
        _firmwareStatus.value = FirmwareStatus(
            isUpToDate = isUpToDate,
            lastChangelog = latestChangelog?.let { changelog ->
                Changelog(
                    firmwareVersion = changelog.firmwareVersion.version,
                    changelog = changelog.notes.sortedBy { it.type }.map { note ->
                        Changelog.Note(
                            type = ChangelogNoteTypeToPresentationMapper()(note.type),
                            text = note.description,
                        )
                    }
                )
            }
        )
    }

    fun disableFirmwareNotification() {
        viewModelScope.launch(errorHandler) {
            useCase.setUpdateNotificationEnabled(boxId, false)
        }
    }

    fun enableFirmwareNotification() {
        // When notifications are off on the device, only the permission request is signalled and
        // the setting is left unchanged.
        if (!useCase.permissionRepository.areNotificationsEnabled()) {
            _requestNotificationsPermission.call()
        } else {
            viewModelScope.launch(errorHandler) {
                val result = useCase.setUpdateNotificationEnabled(boxId, true)
                // Only the multibox warning maps to a route; NONE emits nothing.
                when (result) {
                    FirmwareUpdateMessage.WARN_MULTIBOX_NOTIFICATIONS -> {
                        Route.MultiboxMessage(boxId)
                    }

                    FirmwareUpdateMessage.NONE -> {
                        null
                    }
                }?.let {
                    _route.value = it
                }
            }
        }
    }

    fun onHistoryClicked() {
        _route.value = Route.History(server)
    }

    fun onUpdateClicked() {
        // Fetched synchronously on the caller's thread, then mapped to the presentation Box the
        // update route needs.
        val box = boxUseCase.getBox(boxId)
        val presentationBox = BoxModelToPresentation().invoke(box)
        _route.value = Route.Update(presentationBox)
    }

    /**
     * SUCCESS forces a fresh fetch so the new firmware version shows; ABORTED returns to Startup;
     * any other result emits nothing.
     */
    fun onUpdateResult(result: UpdateResult) {
        if (result == UpdateResult.SUCCESS) {
            reload(true)

            val boxId = this.boxId
            val type = PushNotificationType.Other.FirmwareUpdate
            // The enable-notification prompt is offered only if it has not been displayed for this
            // type and the box's offline subscriptions do not already include firmware updates.
            val shouldDisplay =
                with(useCase.boxNotificationSettingsRepository) {
                    !isSubscriptionDisplayed(type)
                            && !loadOfflineNotificationSubscriptions(boxId).contains(type)
                }
            if (shouldDisplay) _route.value = Route.EnableNotificationMessage

        } else if (result == UpdateResult.ABORTED) {
            _route.value = Route.Startup
        }
    }

    fun retry() = reload(true)

    fun reload(force: Boolean) {
        viewModelScope.launch(errorHandler) {
            // With force false and an argument server present, that server is used as-is and no
            // loading state is set; force true always fetches.
            initialServer?.takeIf { !force }?.let {
                server = it
                refresh()
                setDone()
                return@launch
            }
            setLoading()
            val equipment = serverUseCase.getServer(boxId)
            // A missing payload throws IllegalStateException("Server not found") inside the
            // coroutine, which goes to errorHandler, so setDone is not reached.
            server = checkNotNull(equipment.payload) {
                "Server not found"
            }.let { ServerToPresentation().invoke(it) }
            refresh()
            setDone()
        }
    }

    fun setCurrentScreen(screenClass: KClass<*>) {
        // Nothing is sent until firmwareStatus has a value; the screen name then depends only on
        // isUpToDate.
        firmwareStatus.value?.let { firmwareStatus ->
            statsUseCase.repository.setCurrentScreen(
                screenClass,
                if (firmwareStatus.isUpToDate) {
                    "serverFirmwareLatest"
                } else {
                    "serverFirmwareHasUpdate"
                }
            )
        }
    }
}
