/*
 * Backs the More screen for the box whose id is read from the saved state. It combines a fixed
 * list of menu entries with tip cards and publishes them through `more`. One-shot events go
 * through `cards` and `route`, and analytics calls go to the two tips and stats use cases.
 * `refresh` must run before any card callback, because card lookups and index changes read the
 * current `more` value and do nothing until it is set. Acting on a card logs analytics, marks the
 * tip consumed and then rebuilds the card list.
 */
package networkapp.presentation.more.list.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.domain.apps.model.BrandAppInfo
import fr.evlevel.lib.ui.core.livedata.SingleLiveEvent
import fr.evlevel.lib.ui.core.viewmodel.ArgumentViewModel
import fr.evlevel.lib.ui.core.viewmodel.ViewModelArgument
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import networkapp.domain.analytics.more.AnalyticsMoreUseCase
import networkapp.domain.analytics.tips.mapper.AnalyticsTipClickToStringMapper
import networkapp.domain.analytics.tips.mapper.AnalyticsTipDismissToStringMapper
import networkapp.domain.analytics.tips.mapper.AnalyticsTipPageToStringMapper
import networkapp.domain.analytics.tips.usecase.AnalyticsTipsUseCase
import networkapp.domain.more.model.MoreEntry
import networkapp.domain.more.usecase.MoreUseCase
import networkapp.domain.user.usecase.UserBehaviorUseCase
import networkapp.presentation.more.list.mapper.CardToDomainMapper
import networkapp.presentation.more.list.mapper.CardToUiMapper
import networkapp.presentation.more.list.mapper.MoreEntriesDomainToPresentationMapper
import networkapp.presentation.more.list.model.More
import networkapp.presentation.more.list.model.More.Cards
import networkapp.presentation.more.list.model.MoreRoute

class MoreViewModel(
        override val savedStateHandle: SavedStateHandle,
        private val useCase: MoreUseCase,
        private val behaviorUseCase: UserBehaviorUseCase,
        private val statsUseCase: AnalyticsMoreUseCase,
        private val statsTipsUseCase: AnalyticsTipsUseCase
) : ViewModel(), ArgumentViewModel {
    // Read from the saved state under the annotated argument name, or the property name if none is set
    private val boxId: String by ReadOnlyProperty<ArgumentViewModel, String> { _, property ->
        val key = property.annotations.filterIsInstance<ViewModelArgument>().firstOrNull()
            ?.argumentName?.takeIf { it.isNotEmpty() } ?: property.name
        // The delegate runs on every read of `boxId`, so the saved state is queried each time and
        // a missing key throws at that read, not at construction.
        savedStateHandle.get<String>(key) ?: throw IllegalArgumentException("Missing argument ${property.name}")
    }

    /**
     * Holds the whole screen state; card updates copy it rather than rebuilding the entries.
     */
    private val _more = MutableLiveData<More>()
    val more: LiveData<More> = _more

    /**
     * Emitted once per change for the card pager; it stays null until `setCardIndex` first emits a
     * different value.
     */
    private val _cards = SingleLiveEvent<Cards>()
    val cards: LiveData<Cards> = _cards

    private val _route = SingleLiveEvent<MoreRoute>()
    val route: LiveData<MoreRoute> = _route

    private val cardToDomain = CardToDomainMapper()

    /**
     * Returns null when `refresh` has not yet filled `_more` or when no card has the id; if ids
     * repeat, the first match wins.
     */
    fun findCardFromId(id: Int): Cards.Type? = _more.value?.cards?.entries?.firstOrNull { it.id == id }

    fun consumeCard(type: Cards.Type) {
        // The consumption is written before `availableTips` runs, so the rebuilt list is read
        // after the write.
        behaviorUseCase.behaviorRepository.setTipConsumed(cardToDomain(type))

        val newCards = availableTips()
        // Republishes only if a card event was already emitted, so this path never starts the
        // stream.
        if (_cards.value != null) {
            _cards.value = newCards
        }
        _more.value?.let {
            _more.value = it.copy(cards = newCards)
        }
    }

    fun onCardPrimaryClicked(id: Int) {
        findCardFromId(id)?.let {
            // The exhaustive `when` forces a route for every card type; `FilesApp` passes its own
            // intent along.
            _route.value = when (it) {
                Cards.Type.EditWifiConfig -> MoreRoute.Network.EditSsid
                Cards.Type.WifiDiagnostic -> MoreRoute.Network.WifiDiagnostic
                Cards.Type.WifiPlanning, Cards.Type.WifiSleepPlanning -> MoreRoute.Network.Planning
                Cards.Type.WifiSharing -> MoreRoute.Home.WifiSharing
                is Cards.Type.FilesApp -> MoreRoute.FilesApp(it.intent)
            }

            // Logged before `consumeCard`, while the card type is still at hand.
            statsTipsUseCase.repository.onClick(
                arrayOf(AnalyticsTipClickToStringMapper()(cardToDomain(it))),
                *emptyArray()
            )

            consumeCard(it)
        }
    }

    fun onCardDismissed(id: Int) {
        findCardFromId(id)?.let {
            statsTipsUseCase.repository.onClick(
                arrayOf(AnalyticsTipDismissToStringMapper()(cardToDomain(it))),
                *emptyArray()
            )

            consumeCard(it)
        }
    }

    /**
     * Launched in `viewModelScope`, so the call is cancelled when the ViewModel is cleared.
     */
    fun onCurrentCardChanged(screenClass: KClass<out Any>, currentCard: Cards.Type) {
        viewModelScope.launch {
            statsTipsUseCase.repository.setCurrentScreen(
                screenClass,
                *arrayOf(AnalyticsTipPageToStringMapper()(cardToDomain(currentCard)))
            )
        }
    }

    /**
     * Keeps the previous index but clamps it to the new last position; for example, index 3 with
     * two remaining tips gives `coerceAtMost(1)`, which is 1.
     */
    private fun availableTips() = behaviorUseCase.getAvailableTips(boxId).map(CardToUiMapper()).let {
        Cards(
            entries = it,
            currentIndex = (_cards.value?.currentIndex ?: 0).coerceAtMost(it.size - 1)
        )
    }

    /**
     * Records both the screen and a display event under the same "more" label.
     */
    fun setCurrentScreen(screenClass: KClass<out Any>) {
        statsUseCase.repository.run {
            setCurrentScreen(screenClass, *arrayOf(STATS_LABEL_MORE))
            onDisplay(arrayOf(STATS_LABEL_MORE), *emptyArray())
        }
    }

    /**
     * Works from the current `more` state and does nothing before `refresh`. `_cards` is set only
     * when the value actually changes, while `_more` is always replaced.
     */
    fun setCardIndex(index: Int) {
        more.value?.run {
            val newCards = cards.copy(currentIndex = index)
            if (_cards.value != newCards) {
                _cards.value = newCards
            }
            _more.value = copy(cards = newCards)
        }
    }

    fun onMyNetworkSelected() {
        _route.value = MoreRoute.BoxSelection
        // The click is logged with the "more" and "boxChange" labels together.
        statsUseCase.repository.onClick(arrayOf(STATS_LABEL_MORE, STATS_LABEL_BOX_CHANGE), *emptyArray())
    }

    fun onAboutSelected() {
        _route.value = MoreRoute.About
    }

    fun onDebugGeneralSelected() {
        _route.value = MoreRoute.DebugGeneral
    }

    fun onDebugBoxSelected(name: String) {
        _route.value = MoreRoute.DebugBox(name)
    }

    fun onDisplayBugtrackerWelcomeMessageSelected() {
        useCase.reshowBugtrackerWelcomeMessage()
    }

    fun onSupportSelected() {
        _route.value = MoreRoute.Support
    }

    fun onNotificationsSelected() {
        _route.value = MoreRoute.NotificationSettings
    }

    fun onSecuritySelected() {
        _route.value = MoreRoute.Security
    }

    fun onMoreAppsSelected() {
        _route.value = MoreRoute.Apps
    }

    fun onRateAppSelected() {
        // The route carries the store intent for the network app type.
        _route.value = MoreRoute.Rate(useCase.appRepository.getStoreIntent(BrandAppInfo.Type.NETWORK))
    }

    fun refresh() {
        // The order of this list sets the order of entries on screen.
        val entries = listOf(
            MoreEntry.BoxList(useCase.boxRepository.getBox(boxId)),
            MoreEntry.Security,
            MoreEntry.Notifications,
            MoreEntry.MoreApps,
            MoreEntry.Support,
            MoreEntry.Review
        )
        more(availableTips(), entries)
    }

    /**
     * Entries are typed as nullable, and any nulls are dropped before mapping to the presentation
     * model.
     */
    private fun more(
            cards: Cards,
            entries: List<MoreEntry?>
    ) {
        _more.value = More(
                cards = cards,
                entries = entries.filterNotNull().map(MoreEntriesDomainToPresentationMapper())
        )
    }

    companion object {
        private const val STATS_LABEL_MORE = "more"
        private const val STATS_LABEL_BOX_CHANGE = "boxChange"
    }
}
