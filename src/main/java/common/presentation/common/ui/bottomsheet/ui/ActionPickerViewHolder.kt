/*
 * Connects an action-picker bottom sheet to its view model in both directions. Each value from the
 * view model's actions reaches showActions, which fills one of two title layouts. It then splits
 * the mapped actions between the main-button adapter and the secondary list, and sets the sheet to
 * expanded or collapsed. The sheet callback reports expand and collapse back through
 * onToggleDisplay and fades the secondary area. Every main-list submit recomputes the peek height,
 * so the collapsed sheet ends at the main bottom divider.
 */
package common.presentation.common.ui.bottomsheet.ui

import android.os.Parcelable
import android.view.View
import androidx.core.view.doOnLayout
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import common.presentation.common.ui.bottomsheet.mapper.ActionListItemMapper
import common.presentation.common.ui.bottomsheet.model.ActionPickerItemUi
import common.presentation.common.ui.bottomsheet.model.ActionPickerListItem
import common.presentation.common.ui.bottomsheet.model.ActionPickerUi
import common.presentation.common.ui.bottomsheet.viewmodel.ActionPickerViewModel
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.lib.ui.core.extension.resources.resolveColorStateList
import fr.evlevel.lib.ui.core.extension.ui.textOrGone
import fr.evlevel.lib.ui.core.view.list.FlowAdapterWrapper
import fr.evlevel.lib.ui.core.view.list.decorator.DividerItemDecorationSpacing
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.ActionPickerBottomSheetBinding

class ActionPickerViewHolder<T : Parcelable>(
    override val containerView: View,
    val behavior: BottomSheetBehavior<*>,
    owner: LifecycleOwner,
    val viewModel: ActionPickerViewModel<T>,
) : LayoutContainer {
    val binding by viewBinding<ActionPickerBottomSheetBinding>()

    val titleViewHolder = ActionPickerTitleViewHolder<T>(binding.actionPickerTitle, binding.actionPickerTitleWithIcon)

    /**
     * Both adapters share this handler. A MORE item calls onToggleDisplay with null, unlike the
     * sheet callback, which passes true or false. Every other item type goes to onAction.
     */
    private val onAction: (View, ActionPickerListItem) -> Unit = { _, item ->
        val type = item.action.type
        if (type == ActionPickerItemUi.BaseType.MORE) {
            viewModel.onToggleDisplay(null)
        } else {
            viewModel.onAction(type)
        }
    }

    val mainActionPickerAdapter: ActionPickerAdapter = ActionPickerAdapter(onAction)
    val secondaryActionPickerAdapter: ActionPickerAdapter = ActionPickerAdapter(onAction)

    init {
        FlowAdapterWrapper(
            binding.actionPickerMainButtons,
            binding.actionPickerContainer,
            mainActionPickerAdapter,
        )

        // The secondary list gets the divider decoration and its adapter once, here. Later updates
        // only submit new lists.
        binding.actionPickerSecondaryList.apply {
            addItemDecoration(
                DividerItemDecorationSpacing(context, null).apply {
                    setDrawable(context.getDrawable(R.drawable.list_divider)!!)
                    _spacingPx = context.resources.getDimension(R.dimen.list_divider_margins).toInt()
                    decorateFooter = false
                },
            )
            adapter = secondaryActionPickerAdapter
        }

        // Each emitted ActionPickerUi rebuilds the whole sheet: title, both lists, visibilities
        // and sheet state.
        viewModel.actions.observe(owner, ::showActions)

        binding.actionPickerClose.setOnClickListener {
            viewModel.onClose()
        }

        behavior.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(view: View, newState: Int) {
                    // Only expanded and collapsed are reported to the view model. Dragging just
                    // reveals the secondary area while the user pulls. Any other state leaves the
                    // alpha as it was.
                    when (newState) {
                        BottomSheetBehavior.STATE_EXPANDED -> {
                            viewModel.onToggleDisplay(true)
                            animateMoreActionsVisibility(true)
                        }
                        BottomSheetBehavior.STATE_COLLAPSED -> {
                            viewModel.onToggleDisplay(false)
                            animateMoreActionsVisibility(false)
                        }
                        BottomSheetBehavior.STATE_DRAGGING -> animateMoreActionsVisibility(true)
                    }
                }

                override fun onSlide(view: View, slideOffset: Float) = Unit
            },
        )
    }

    /**
     * This changes alpha only, not visibility. A faded list still takes its layout space.
     */
    fun animateMoreActionsVisibility(visible: Boolean) {
        val alpha = if (visible) 1.0f else 0.0f
        binding.actionPickerMainBottomDivider.rootView.animate().alpha(alpha).start()
        binding.actionPickerSecondaryList.animate().alpha(alpha).start()
    }

    // Peek height shows everything above the main bottom divider
    private fun setPickHeight() {
        binding.run {
            // Posted: FlowAdapterWrapper adds the main buttons on a later main-looper pass, and only
            // then does the divider move below them.
            root.post {
                // The peek height is the divider's top plus the scrolling content's top, for
                // example 300 + 120 = 420 px.
                root.doOnLayout {
                    behavior.peekHeight =
                        actionPickerMainBottomDivider.root.top + actionPickerScrollingContent.top
                }
            }
        }
    }

    private fun showActions(ui: ActionPickerUi<T>) {
        val titleMode = ui.titleMode
        val titleBinding = titleViewHolder.titleBinding
        val titleWithIconBinding = titleViewHolder.titleWithIconBinding
        val name = ui.title

        // COMPACT uses the layout with icon and subtitle, and any other mode uses the plain title.
        // Either way, exactly one of the two title roots is left visible.
        if (titleMode == ActionPickerUi.TitleMode.COMPACT) {
            val icon = ui.icon
            with(titleWithIconBinding.actionPickerIcon) {
                visibility = if (icon != null) View.VISIBLE else View.GONE
                background = icon?.background?.let(context::getDrawable)
                backgroundTintList = icon?.backgroundTint
                imageTintList = icon?.tint?.let(context::resolveColorStateList)

                // Custom icons keep whatever image the view already holds; only background and
                // tints are applied above. A null icon clears the image, so a previous icon does
                // not linger.
                when (icon) {
                    is ActionPickerUi.Icon.Custom -> Unit
                    is ActionPickerUi.Icon.Resource -> setImageResource(icon.resId)
                    is ActionPickerUi.Icon.Uri -> setImageURI(icon.uri)
                    null -> setImageDrawable(null)
                }
            }

            with(titleWithIconBinding.actionPickerTitle) {
                text = name
            }

            with(titleWithIconBinding.actionPickerSubtitle) {
                textOrGone(ui.subtitle)
                setCompoundDrawablesWithIntrinsicBounds(
                    ui.subtitleIcon?.let(context::getDrawable),
                    null,
                    null,
                    null,
                )
            }
            titleWithIconBinding.root.visibility = View.VISIBLE
            titleBinding.root.visibility = View.GONE
        } else {
            with(titleBinding.actionPickerTitle) {
                text = name
            }
            titleBinding.root.visibility = View.VISIBLE
            titleWithIconBinding.root.visibility = View.GONE
        }

        val showAllActions = ui.showAllActions
        // The mapper is built from showAllActions and maxMainActionCount, then called on the raw
        // actions. Every item whose viewType is not SECONDARY becomes a main button.
        val actionList = ActionListItemMapper(
            showAllActions,
            ui.maxMainActionCount,
        )(ui.actions)
        val mainActions = actionList.filter { it.viewType != ActionPickerListItem.ViewType.SECONDARY }
        val secondaryActions = actionList.filter { it.viewType == ActionPickerListItem.ViewType.SECONDARY }
        // The peek height is recomputed in the submit callback, once the new main list is in the
        // adapter.
        mainActionPickerAdapter.submitList(mainActions) { setPickHeight() }
        binding.actionPickerMainButtons.visibility = if (mainActions.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        secondaryActionPickerAdapter.submitList(secondaryActions)
        // INVISIBLE, rather than GONE, keeps the list's space in the layout when it is empty.
        binding.actionPickerSecondaryList.visibility = if (secondaryActions.isEmpty()) View.INVISIBLE else View.VISIBLE
        // The divider shows only when both lists have items. With 3 main and 0 secondary actions,
        // it stays invisible.
        binding.actionPickerMainBottomDivider.rootView.visibility = if (mainActions.isEmpty() || secondaryActions.isEmpty()) {
            View.INVISIBLE
        } else {
            View.VISIBLE
        }
        // If this changes the sheet state, the callback above runs and reports the same flag back
        // through onToggleDisplay.
        behavior.state = if (showAllActions) {
            BottomSheetBehavior.STATE_EXPANDED
        } else {
            BottomSheetBehavior.STATE_COLLAPSED
        }

        // The fade is applied directly as well, so it matches showAllActions even when the sheet
        // was already in the requested state.
        animateMoreActionsVisibility(showAllActions)
    }
}
