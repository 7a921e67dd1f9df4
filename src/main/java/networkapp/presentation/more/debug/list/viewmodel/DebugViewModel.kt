/*
 * Backs a debug settings list that is scoped either to general app settings or to one box. refresh
 * turns the loaded debug entries into DebugItems whose ids are their list indexes and publishes
 * them in items. A tap goes through onAction, which emits an Action asking the UI for a dialog,
 * picker, navigation or clipboard copy. The filled-in Action comes back through onActionResult,
 * which either creates a mock box or hands a rebuilt item to onUpdate. onUpdate swaps the item in
 * the list at once and, 250 ms later, saves it and reloads the list.
 */
package networkapp.presentation.more.debug.list.viewmodel

import android.os.Handler
import android.os.Looper
import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import common.domain.system.usecase.SystemServicesUseCase
import common.presentation.common.viewmodel.RequestStatusViewModel
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import fr.evlevel.lib.ui.core.viewmodel.argument
import fr.evlevel.network.R
import kotlinx.coroutines.launch
import networkapp.domain.common.model.MacFilterType
import networkapp.domain.debug.model.DebugEntry
import networkapp.domain.debug.usecase.DebugUseCase
import networkapp.presentation.more.debug.list.mapper.DebugItemMapper
import networkapp.presentation.more.debug.list.mapper.DebugItemToDomainMapper
import networkapp.presentation.more.debug.list.model.DebugItem
import networkapp.presentation.more.debug.model.DebugType
import java.util.concurrent.TimeUnit

class DebugViewModel(
    override val savedStateHandle: SavedStateHandle,
    val useCase: DebugUseCase,
    private val systemServicesUseCase: SystemServicesUseCase
) : RequestStatusViewModel() {

    /**
     * Scopes every box entry built in refresh and is given to the domain mapper each time a
     * setting is saved.
     */
    private val boxId: String by argument()
    /**
     * Read from the "type" argument. It chooses which set of entries refresh loads.
     */
    @ViewModelArgument("type")
    private val settingsType: DebugType by argument()

    private val _items = MutableLiveData<List<DebugItem>>()
    val items: LiveData<List<DebugItem>> = _items

    /**
     * Carries the UI request for a tapped item; onActionResult later looks that item up through
     * itemId.
     */
    private val _action = SingleLiveEvent<Action>()
    val action: LiveData<Action> = _action

    /**
     * Emitted only when onUpdate gets an item that differs from the one it replaces.
     */
    private val _updatedItem = SingleLiveEvent<DebugItem>()
    val updatedItem: LiveData<DebugItem> = _updatedItem

    private val _route = SingleLiveEvent<Route>()
    val route: LiveData<Route> = _route

    /**
     * Loads the list once on creation. Until that finishes, items has no value, so onActionResult
     * and onUpdate find nothing to work on.
     */
    init {
        viewModelScope.launch { refresh() }
    }

    fun addToClipboard(value: String) {
        systemServicesUseCase.copyInClipboard(value)
    }

    /**
     * Navigate has a single subtype, so this when covers every case and always maps to
     * DebugRemoteMessage.
     */
    fun display(navigate: Action.Navigate) {
        when (navigate) {
            is Action.Navigate.RemoteInAppMessage -> _route.value = Route.DebugRemoteMessage
        }
    }

    /**
     * Item types not listed below yield null and so emit no action. The second Confirm group is
     * created with confirmed already set to true.
     */
    fun onAction(item: DebugItem?) {
        if (item == null) return

        val action: Action? = when (item) {
            is DebugItem.Application.ClearTooltips,
            is DebugItem.InAppUpdate.Clear,
            is DebugItem.Phone.Clear,
            is DebugItem.Rating.Reset,
            is DebugItem.Box.DisplayWarningWifiEncryptionReset,
            is DebugItem.UserBehavior.ResetDisplayCount,
            is DebugItem.UserPersona.ClearTipsConsumed,
            is DebugItem.UserPersona.ClearTipsSubscriptions,
            -> Action.Confirm(item.id)

            is DebugItem.UserPersona.SubscribeToAllTips,
            is DebugItem.WakeOnPon.DeleteWakeSid,
            is DebugItem.WakeOnPon.FakeWakeSid,
            -> Action.Confirm(item.id, true)

            is DebugItem.Application.LastAppVersion,
            -> Action.TextInput(item.id, R.string.debug_app_last_version_title)

            is DebugItem.Application.LastChangelogDisplayed,
            -> Action.TextInput(item.id, R.string.debug_app_last_changelog_title)

            is DebugItem.Rating.DisplayDate,
            -> Action.ShowDatePicker(item.id, item.value)

            is DebugItem.RemoteInAppMessage.DisplayTestPage -> Action.Navigate.RemoteInAppMessage(item.id)
            is DebugItem.Notification.Id -> Action.AddToClipboard(item.id, item.value)
            is DebugItem.Notification.Token -> Action.AddToClipboard(item.id, item.value)
            is DebugItem.Installation.Token -> Action.AddToClipboard(item.id, item.value)

            is DebugItem.MockBox.Create -> Action.CreateMockBox(item.id)

            else -> null
        }
        // An action is emitted only when one was chosen.
        action?.let { _action.value = it }
    }

    fun onActionResult(action: Action) {
        if (action is Action.CreateMockBox) {
            // All three fields are required. If any is null the mock box is not created, and no
            // error is reported.
            val url = action.url ?: return
            val port = action.port ?: return
            val name = action.name ?: return
            viewModelScope.launch(errorHandler) {
                useCase.createMockBox(
                    url = url,
                    port = port,
                    name = name
                )
            }
            // Returns here so a mock-box action never reaches the item lookup, since it does not
            // refer to a list item.
            return
        }
        // Finds the item by id. A list that is not loaded or an unknown id makes this a no-op.
        val item = _items.value?.find { it.id == action.itemId } ?: return
        val itemToUpdate = when {
            // An empty input clears the value: "" becomes null, while "2.1" is kept as it is.
            item is DebugItem.Application.LastAppVersion && action is Action.TextInput -> DebugItem.Application.LastAppVersion(
                value = action.value?.ifEmpty { null },
                id = item.id
            )

            item is DebugItem.Application.LastChangelogDisplayed && action is Action.TextInput -> DebugItem.Application.LastChangelogDisplayed(
                value = action.value?.ifEmpty { null },
                id = item.id
            )

            // The picked time is passed through unchanged and may be null.
            item is DebugItem.Rating.DisplayDate && action is Action.ShowDatePicker -> DebugItem.Rating.DisplayDate(
                id = item.id,
                value = action.time
            )

            // Confirm-type items are forwarded unchanged, so the same list instance reaches
            // onUpdate. Saving that item is what carries out the reset.
            item is DebugItem.Application.ClearTooltips
                || item is DebugItem.InAppUpdate.Clear
                || item is DebugItem.Phone.Clear
                || item is DebugItem.Rating.Reset
                || item is DebugItem.Box.DisplayWarningWifiEncryptionReset
                || item is DebugItem.WakeOnPon.DeleteWakeSid
                || item is DebugItem.WakeOnPon.FakeWakeSid
                || item is DebugItem.UserBehavior.ResetDisplayCount
                || item is DebugItem.UserPersona.ClearTipsConsumed
                || item is DebugItem.UserPersona.ClearTipsSubscriptions
                || item is DebugItem.UserPersona.SubscribeToAllTips
            -> item

            else -> null
        } ?: return
        // Reached only when the item and action types form one of the pairs above.
        onUpdate(itemToUpdate)
    }

    fun onNotificationsPermissionDenied() {
        // Saves the setting directly without touching the displayed list. The next refresh picks
        // up the change.
        useCase.changeSetting(DebugEntry.Notification.ForceNotificationDisplay(false))
    }

    fun onUpdate(item: DebugItem) {
        // Taken before the list is replaced, so the later comparison sees the old value. For a
        // confirm item forwarded unchanged, existing is that same instance, so no updatedItem is
        // emitted.
        val existing = _items.value?.find { it.id == item.id }
        // Item ids are their positions in the list
        _items.value = _items.value?.toMutableList()
            ?.apply { set(item.id, item) }

        // For 250 ms the screen shows only the local copy. After that, the setting is saved on the
        // main thread, followed by the change event and a reload.
        Handler(Looper.getMainLooper()).postDelayed({
            // A new mapper bound to boxId converts the item back into a domain entry for saving.
            useCase.changeSetting(DebugItemToDomainMapper(boxId).invoke(item))
            if (existing != item) {
                _updatedItem.value = item
            }
            // Reloads the list from storage so that the effects of a reset or save replace the
            // optimistic local value.
            viewModelScope.launch {
                refresh()
            }
        }, 250)
    }

    /**
     * GENERAL entries come from the use case. BOX builds a fixed order of box, repeater and phone
     * entries, and only the wake entries read current values from wakeRepository here.
     */
    private suspend fun refresh() {
        val settings = when (settingsType) {
            DebugType.GENERAL -> useCase.getGeneralDebugItems()
            DebugType.BOX -> buildList<DebugEntry> {
                addAll(
                    listOf(
                        DebugEntry.Box.DisplayWarningWifiEncryption(boxId, -1),
                        DebugEntry.Box.DisplayWarningWifiEncryptionReset(boxId),
                        DebugEntry.Box.MacFilterAppliedType(boxId, MacFilterType.UNKNOWN),
                        DebugEntry.Box.DisplayServerStorageInfo(boxId, false),
                        DebugEntry.Box.WakeOnPon.WakeState(
                            boxId,
                            useCase.wakeRepository.getBoxWakeState(boxId)
                        ),
                        DebugEntry.Box.WakeOnPon.DeleteWakeSid(
                            boxId,
                            useCase.wakeRepository.getBoxWopSid(boxId)
                        ),
                        DebugEntry.Box.WakeOnPon.FakeWakeSid(
                            boxId,
                            useCase.wakeRepository.getBoxWopSid(boxId)
                        ),
                        DebugEntry.Box.UserPersona.ResetSubscribedTips(
                            boxId
                        ),
                        DebugEntry.Box.UserPersona.SubscribeToAllTips(
                            boxId
                        ),
                        DebugEntry.Box.UserPersona.ResetConsumedTips(),
                        DebugEntry.Box.Devices.ProfileSuggestionDismissed(
                            boxId,
                            false
                        )
                    )
                )
                // TooClose receives the current day count since the epoch: 172_800_000 ms gives 2.
                addAll(
                    listOf(
                        DebugEntry.Repeater.InstallationWarning(boxId, false),
                        DebugEntry.Repeater.TooClose(
                            TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()).toInt(),
                            boxId
                        )
                    )
                )
                addAll(
                    listOf(
                        DebugEntry.Phone.Show(boxId, false),
                        DebugEntry.Phone.CanDisplayPermission(boxId, false),
                        DebugEntry.Phone.Clear(boxId),
                    )
                )
            }
        }
        // mapIndexed uses each entry's index as its item id. onUpdate relies on that when it calls
        // set(item.id, ...), so the ids must stay equal to list positions.
        _items.value = settings.mapIndexed(DebugItemMapper()::invoke)
    }

    sealed interface Route {
        data object DebugRemoteMessage : Route
    }

    /**
     * itemId ties an action result back to the list item that started it.
     */
    sealed interface Action {
        val itemId: Int

        /**
         * value is null when onAction emits this action. onActionResult reads the text the user
         * entered from it.
         */
        data class TextInput(override val itemId: Int, @StringRes val titleRes: Int, val value: String? = null) : Action
        data class ShowDatePicker(override val itemId: Int, val time: Long?) : Action
        data class Confirm(override val itemId: Int, val confirmed: Boolean = false) : Action
        /**
         * All fields are null when onAction emits this action. onActionResult proceeds only if
         * url, port and name are all set.
         */
        data class CreateMockBox(
            override val itemId: Int,
            val url: String? = null,
            val port: Int? = null,
            val name: String? = null
        ) : Action

        data class AddToClipboard(override val itemId: Int, val value: String?) : Action

        sealed interface Navigate : Action {
            data class RemoteInAppMessage(override val itemId: Int) : Navigate
        }
    }
}
