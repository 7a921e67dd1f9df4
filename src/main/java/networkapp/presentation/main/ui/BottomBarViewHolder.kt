/*
 * Connects a bottom navigation bar to a view model in both directions. On construction it layers
 * each menu icon with an optional text badge, attaches selection and reselection listeners that
 * send mapped universes to the model, then observes the model's device count, highlighted
 * universes and selected universe. Menu ids and universes are translated through the two mappers
 * in each direction.
 */
package networkapp.presentation.main.ui

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.View
import androidx.lifecycle.LifecycleOwner
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.BottomBarFragmentBinding
import kotlin.properties.ReadOnlyProperty
import networkapp.presentation.main.mapper.BottomBarUniverseToMenuId
import networkapp.presentation.main.mapper.MenuIdToBottomBarUniverse
import networkapp.presentation.main.model.BottomBarUniverse
import networkapp.presentation.main.viewmodel.BottomBarViewModel

class BottomBarViewHolder(
    override val containerView: View,
    model: BottomBarViewModel,
    owner: LifecycleOwner
) : LayoutContainer {

    // Bottom navigation badges
    private val itemBadgeCollection = mutableMapOf<Int, CenterBadgeDrawable?>()

    // Binding is bound once and then cached in the container view tag
    val binding: BottomBarFragmentBinding by ReadOnlyProperty<LayoutContainer, BottomBarFragmentBinding> { thisRef, _ ->
        val view = thisRef.containerView
            ?: throw IllegalArgumentException("Trying to get ${BottomBarFragmentBinding::class.java} bindings for a null view")
        // The delegate runs on every read, so the tag cache avoids calling the generated static
        // bind(View) again; only the first read binds through reflection.
        view.getTag(R.id.view_binding) as? BottomBarFragmentBinding
            ?: (BottomBarFragmentBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, view) as BottomBarFragmentBinding)
                .also { view.setTag(R.id.view_binding, it) }
    }

    // Mappers
    val menuIdToBottomBarUniverse = MenuIdToBottomBarUniverse()
    private val destinationToMenuIdMapper = BottomBarUniverseToMenuId()

    init {

        // Menu items tints
        binding.bottomNavigation.menu.apply {
            // Must run before the observers below are registered, since the device count observer
            // looks up the badge stored here.
            for (i in 0 until size()) {
                val menuItem = getItem(i) ?: throw IndexOutOfBoundsException()
                val numberBadge = when (menuItem.itemId) {
                    R.id.device -> {
                        /**
                         * In order to display a text badge in Bottom Navigation we need to
                         * override default icon and draw a [CenterBadgeDrawable] and menu icon
                         * manually.
                         */
                        CenterBadgeDrawable().apply {
                            setTintMode(PorterDuff.Mode.SRC_ATOP)
                            paint.apply {
                                // Falls back to a zero text size when no resources are available.
                                textSize = containerView.resources?.getDimension(R.dimen.devices_badge_text_size) ?: 0f
                            }
                        }
                    }
                    else -> {
                        null
                    }
                }
                // Items without a text badge are stored as null, so lookups for them find no
                // drawable to update.
                itemBadgeCollection[menuItem.itemId] = numberBadge
                // LayerDrawable draws layers in array order, so the badge paints over the tinted
                // icon; null entries are dropped, leaving just the icon for most items.
                menuItem.icon = arrayOf(
                    menuItem.icon?.apply {
                        setTintMode(PorterDuff.Mode.SRC_ATOP)
                    },
                    numberBadge
                ).filterNotNull().toTypedArray().let {
                    LayerDrawable(it)
                }
            }
        }

        binding.bottomNavigation.setOnItemSelectedListener(BottomBarItemSelectedListener(this, model))
        // With a reselection listener set, the bar sends taps on the current item here instead of
        // to the selection listener.
        binding.bottomNavigation.setOnItemReselectedListener(BottomBarItemReselectedListener(this, model))

        model.deviceConnectedCount.observe(owner) { deviceCounter ->
            itemBadgeCollection[R.id.device]?.apply {
                // Redraws when the badge has no number yet or the count changed; for example 3 to
                // 3 is skipped, while null to 3 is applied.
                if (number?.let { it != deviceCounter } != false) {
                    number = deviceCounter
                    invalidateSelf()
                }
            }
        }

        model.highlightedUniverses.observe(owner, ::setBadges)
        model.selectedUniverse.observe(owner, ::onSelectedTab)
    }

    private fun setBadges(badges: List<BottomBarUniverse>) {
        val bottomNavigation = binding.bottomNavigation
        val menu = bottomNavigation.menu
        for (i in 0 until menu.size()) {
            val menuItem = menu.getItem(i) ?: throw IndexOutOfBoundsException()
            val itemId = menuItem.itemId
            // Highlighted universes get the bar's standard badge; any other item loses its badge,
            // and removal is attempted only when one exists.
            if (badges.contains(menuIdToBottomBarUniverse(itemId))) {
                bottomNavigation.getOrCreateBadge(itemId)
            } else if (bottomNavigation.getBadge(itemId) != null) {
                bottomNavigation.removeBadge(itemId)
            }
        }
    }

    private fun onSelectedTab(destination: BottomBarUniverse) {
        binding.apply {
            // Reverse mapping of the listeners' lookup, so the model's universe selects the
            // matching menu item.
            val menuId = destinationToMenuIdMapper.invoke(destination)
            bottomNavigation.selectedItemId = menuId
        }
    }
}
