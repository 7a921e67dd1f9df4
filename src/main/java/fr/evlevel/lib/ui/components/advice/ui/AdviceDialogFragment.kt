/*
 * Hosts a list of advice pages in a dialog with an app bar, driving a pager through a shared view
 * model. onCreate styles the dialog and watches the view model's quit signal; onViewCreated builds
 * the view holder, which must exist before setAdviceUi is called. setAdviceUi loads pages into the
 * adapter, adjusts the pager's decoration, overscroll and page callback, then restores the stored
 * index. Subclasses react to page changes through onPageChanged.
 */
package fr.evlevel.lib.ui.components.advice.ui

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import fr.evlevel.lib.core.extension.lifecycle.observeOnce
import fr.evlevel.lib.ui.components.R
import fr.evlevel.lib.ui.components.advice.model.AdviceUi
import fr.evlevel.lib.ui.components.advice.viewmodel.AdviceViewModel
import fr.evlevel.lib.ui.components.fragment.ui.BaseAppBarDialogFragment
import fr.evlevel.lib.ui.core.extension.navigation.setNavigationResult

/**
 * A dialog fragment that displays a list of advice pages for users.
 *
 * When a "resultKey" argument is given, a navigation result is set under that key:
 * [Activity.RESULT_OK] when the view model asks to quit, [Activity.RESULT_CANCELED] on cancel.
 */
abstract class AdviceDialogFragment : BaseAppBarDialogFragment() {

    /**
     * Scoped to this fragment and handed to the view holder, so both read and write the same index
     * and quit state.
     */
    val viewModel: AdviceViewModel by viewModels()

    final override val fragmentLayout: Int
        get() = fr.evlevel.network.R.layout.advice_fragment

    final override fun canQuit(): Boolean = true

    /**
     * Assigned in onViewCreated; calling setAdviceUi earlier throws because this is still
     * uninitialized.
     */
    lateinit var viewHolder: AdviceViewHolder

    /**
     * Kept so a later setAdviceUi call can unregister the previous callback before adding a new
     * one.
     */
    private var pageChangeCallback: AdviceViewHolderPageChangeCallback? = null

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val attrs = requireContext().theme.obtainStyledAttributes(R.styleable.UiComponent)
        // Index 2 of the UiComponent attributes holds the dialog style
        setStyle(attrs.getResourceId(2, 0))
        attrs.recycle()

        // Observed with the fragment as owner, not the view, so the subscription survives view
        // recreation.
        viewModel.quit.observe(this) {
            arguments?.getString("resultKey")?.let { resultKey ->
                setNavigationResult(resultKey, Activity.RESULT_OK)
            }
            dismiss()
        }
    }


    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewHolder = AdviceViewHolder(containerView, viewLifecycleOwner, viewModel)
    }

    final override fun onCancel(dialog: DialogInterface) {
        arguments?.getString("resultKey")?.let { resultKey ->
            setNavigationResult(resultKey, Activity.RESULT_CANCELED)
        }
    }

    final override fun onViewReady() {
        // Bound to the view lifecycle, so updates stop when the view is destroyed; each index is
        // forwarded to onPageChanged.
        viewModel.currentIndex.observe(viewLifecycleOwner) { index -> onPageChanged(index) }
    }

    /**
     * Default hook does nothing.
     */
    open fun onPageChanged(index: Int) {
    }

    fun setAdviceUi(adviceUi: AdviceUi) {
        resetToolbar(adviceUi.toolbarTitle?.toString(requireContext())?.toString())

        val binding = viewHolder.binding
        val pageList = adviceUi.pages
        val pageCount = pageList.count()
        viewHolder.pageAdapter.submitList(pageList)

        // With 3 pages and no decoration, one is added; a later call with 1 page removes it. With
        // 0 pages neither branch runs.
        if ((binding.adviceViewPager.itemDecorationCount == 0) && (pageCount > 1)) {
            binding.adviceViewPager.addItemDecoration(viewHolder.decorator)
        } else if ((binding.adviceViewPager.itemDecorationCount == 1) && (pageCount == 1)) {
            binding.adviceViewPager.removeItemDecoration(viewHolder.decorator)
        }
        // With an empty list the overscroll mode is left as it was.
        if (pageCount > 1) {
            (binding.adviceViewPager.getChildAt(0) as? RecyclerView)?.overScrollMode =
                View.OVER_SCROLL_ALWAYS
        } else if (pageCount == 1) {
            (binding.adviceViewPager.getChildAt(0) as? RecyclerView)?.overScrollMode =
                View.OVER_SCROLL_NEVER
        }
        // Without this, each setAdviceUi call would stack another callback on the pager.
        pageChangeCallback?.let { binding.adviceViewPager.unregisterOnPageChangeCallback(it) }
        pageChangeCallback = AdviceViewHolderPageChangeCallback(viewHolder, adviceUi).also {
            binding.adviceViewPager.registerOnPageChangeCallback(it)
        }
        // Set before the observer below, so the page count is known when the index is applied.
        viewHolder.viewModel.size = pageCount
        // The stored index is applied once, without animation, so the restored page shows
        // directly; later index changes (the advice button) then scroll the pager.
        viewHolder.viewModel.currentIndex.observeOnce(
            viewHolder.lifecycleOwner,
            AdviceViewHolderObserver(binding, viewHolder.viewModel, viewHolder)
        )
    }

    /**
     * Empty body: no confirmation is shown and onQuit is never called here.
     */
    final override fun showQuitConfirmation(onQuit: () -> Unit) {
    }
}
