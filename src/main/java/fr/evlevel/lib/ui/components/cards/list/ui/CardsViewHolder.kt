/*
 * Shows a list of card pages in a pager with a dots indicator and turns user interaction into
 * CardItemAction callbacks. A click on a page's close or primary button becomes Dismiss or Show
 * with the page id. Each newly selected page becomes PageChanged with its position. setCards
 * replaces the pages and then jumps to the stored index.
 */
package fr.evlevel.lib.ui.components.cards.list.ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import fr.evlevel.lib.ui.components.cards.list.model.CardItemAction
import fr.evlevel.lib.ui.components.cards.list.model.CardUi
import fr.evlevel.lib.ui.components.databinding.CardListBinding
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.requireContext
import fr.evlevel.lib.ui.core.view.list.decorator.DotsIndicatorDecoration
import fr.evlevel.network.R
import kotlin.properties.ReadOnlyProperty

class CardsViewHolder(
    override val containerView: View,
    private val onAction: (CardItemAction) -> Unit
) : LayoutContainer {

    // Binding is cached in the container view's tag
    private val binding: CardListBinding by ReadOnlyProperty<LayoutContainer, CardListBinding> { thisRef, _ ->
        val view: View? = thisRef.containerView
        // The delegate runs on every read. It binds through the generated static bind method, via
        // reflection, only when the tag holds no binding yet, then stores the binding so later
        // reads reuse it.
        requireNotNull(view) {
            "Trying to get ${CardListBinding::class.java.simpleName} bindings for a null view"
        }
        (view.getTag(R.id.view_binding) as? CardListBinding)
            ?: (CardListBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as CardListBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }
    /**
     * Built once, so that setCards can remove the same instance it added; the third argument is
     * twice the dot radius.
     */
    private val decorator by lazy {
        DotsIndicatorDecoration(
            requireContext().resources.getDimension(R.dimen.dot_indicator_spacing),
            requireContext().resources.getDimension(R.dimen.size_8dp),
            requireContext().resources.getDimension(R.dimen.dot_indicator_radius) * 2,
            requireContext().resources.getDrawable(
                R.drawable.dot_tab_indicator_default,
                requireContext().theme
            ),
            requireContext().resources.getDrawable(
                R.drawable.dot_tab_indicator_selected,
                requireContext().theme
            )
        )
    }
    /**
     * Clicks on views with any other id are ignored.
     */
    private val pageAdapter = CardPagerAdapter(
        onClickListener = { view, item ->
            when (view.id) {
                R.id.close -> onAction(CardItemAction.Dismiss(item.id))
                R.id.primaryButton -> onAction(CardItemAction.Show(item.id))
            }
        },
        direction = 2
    )

    /**
     * Runs at construction, so the adapter and page callback are in place before any setCards
     * call.
     */
    init {
        binding.cardList.apply {
            adapter = pageAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    onAction(CardItemAction.PageChanged(position))
                }
            })
        }
    }

    /**
     * Shows the pages of [cards] (with the dots indicator when there are several) and moves to its
     * current page.
     */
    fun setCards(cards: CardUi) {
        // Removing first stops repeated calls from stacking the decoration; a single page gets no
        // dots.
        binding.cardList.removeItemDecoration(decorator)
        if (cards.pages.size > 1) binding.cardList.addItemDecoration(decorator)
        // Jumping inside the commit callback waits until the new list is applied, so the index
        // points at an existing page; false skips the scroll animation.
        pageAdapter.submitList(cards.pages) {
            binding.cardList.setCurrentItem(cards.currentIndex, false)
        }
    }
}
