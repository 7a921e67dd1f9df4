/*
 * Connects the "more" screen's views to MoreViewModel in both directions. At construction it gives
 * the item list a MoreAdapter and a divider decoration, then observes the view model's `more`
 * data. Each update is mapped to a view state: its cards go to a CardsViewHolder and its items are
 * submitted to the adapter. User input flows back the other way: card actions and list item clicks
 * are routed by type to view-model handlers.
 */
package networkapp.presentation.more.list.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.components.cards.list.model.CardItemAction
import fr.evlevel.lib.ui.components.cards.list.ui.CardsViewHolder
import fr.evlevel.lib.ui.components.list.model.AbstractListItem
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.MoreFragmentBinding
import networkapp.presentation.more.list.mapper.MoreToUi
import networkapp.presentation.more.list.model.AboutItem
import networkapp.presentation.more.list.model.BugTrackerWelcomeItem
import networkapp.presentation.more.list.model.DebugBoxItem
import networkapp.presentation.more.list.model.DebugGeneralItem
import networkapp.presentation.more.list.model.More
import networkapp.presentation.more.list.model.MoreAppsItem
import networkapp.presentation.more.list.model.MyNetworksItem
import networkapp.presentation.more.list.model.NotificationsItem
import networkapp.presentation.more.list.model.ReviewAppsItem
import networkapp.presentation.more.list.model.SectionItem
import networkapp.presentation.more.list.model.SecurityItem
import networkapp.presentation.more.list.model.SupportItem
import networkapp.presentation.more.list.viewmodel.MoreViewModel

class MoreViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: MoreViewModel
) : LayoutContainer {

    val binding: MoreFragmentBinding by viewBinding<MoreFragmentBinding>()

    /**
     * Created lazily on first access, which happens in onMore. Every card action it reports is
     * forwarded to the view model: show and dismiss carry the card id, and page changes carry the
     * new index.
     */
    private val cardViewHolder by lazy {
        CardsViewHolder(binding.moreCards.root) { action ->
            when (action) {
                is CardItemAction.Show -> viewModel.onCardPrimaryClicked(action.id)
                is CardItemAction.Dismiss -> viewModel.onCardDismissed(action.id)
                is CardItemAction.PageChanged -> viewModel.setCardIndex(action.currentIndex)
            }
        }
    }

    init {
        binding.moreItemList.let {
            // Each clickable item type maps to exactly one view-model handler. Only DebugBoxItem
            // passes data, its name. Section headers have no action.
            it.adapter = MoreAdapter({ _, item ->
                when (item) {
                    is MyNetworksItem -> viewModel.onMyNetworkSelected()
                    is AboutItem -> viewModel.onAboutSelected()
                    is BugTrackerWelcomeItem -> viewModel.onDisplayBugtrackerWelcomeMessageSelected()
                    is MoreAppsItem -> viewModel.onMoreAppsSelected()
                    is ReviewAppsItem -> viewModel.onRateAppSelected()
                    is DebugGeneralItem -> viewModel.onDebugGeneralSelected()
                    is DebugBoxItem -> viewModel.onDebugBoxSelected(item.name)
                    is SecurityItem -> viewModel.onSecuritySelected()
                    is SupportItem -> viewModel.onSupportSelected()
                    is NotificationsItem -> viewModel.onNotificationsSelected()
                    is SectionItem -> Unit
                }
            }, null)
            // The ordinal of the section header view type is given to the decoration alongside the
            // list_divider drawable.
            it.addItemDecoration(
                DividerItemDecorationSpacing(
                    it.context,
                    intArrayOf(AbstractListItem.ViewType.SECTION_HEADER.ordinal)
                ).apply { setDrawable(it.context.getDrawable(R.drawable.list_divider)!!) })
        }

        // Registered after the adapter is set, so an update delivered at once still finds a
        // MoreAdapter in onMore. Updates stop being observed along with the lifecycle owner.
        viewModel.more.observe(lifecycleOwner, ::onMore)
    }

    private fun onMore(more: More) {
        // A fresh mapper is built for each update from the container's context. Its result
        // supplies both the cards and the list items.
        val viewState = MoreToUi(containerView.context).invoke(more)
        // If the adapter is not a MoreAdapter, the safe cast yields null and the items are
        // skipped.
        cardViewHolder.setCards(viewState.cards)
        (binding.moreItemList.adapter as? MoreAdapter)?.submitList(viewState.items)
    }
}
