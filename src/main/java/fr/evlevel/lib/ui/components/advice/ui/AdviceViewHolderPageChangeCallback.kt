/*
 * Registered on the pager, this callback treats the last page apart from all others. There it
 * applies the end text and style, and otherwise the next ones. It then writes the position back to
 * the view model.
 */
package fr.evlevel.lib.ui.components.advice.ui

import androidx.viewpager2.widget.ViewPager2
import fr.evlevel.lib.ui.base.buttons.DynamicStyleButton
import fr.evlevel.lib.ui.components.advice.model.AdviceUi

/**
 * Updates the advice button and the view model's current index when a page is selected.
 */
class AdviceViewHolderPageChangeCallback(
    private val holder: AdviceViewHolder,
    private val adviceUi: AdviceUi
) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        holder.binding.adviceButton.let { it: DynamicStyleButton ->
            val (textId, styleAttr) = when (position) {
                // With 4 pages, position 3 picks endButton and endStyleAttr, while positions 0 to
                // 2 pick nextButton and nextStyleAttr.
                adviceUi.pages.size - 1 -> {
                    adviceUi.button.let { button -> button.endButton to button.endStyleAttr }
                }
                else -> {
                    adviceUi.button.let { button -> button.nextButton to button.nextStyleAttr }
                }
            }
            it.setText(textId)
            it.setButtonStyle(styleAttr)
        }
        val currentIndex = holder.viewModel._currentIndex
        // LiveData notifies on every set, even with an equal value. The check stops a page chosen
        // from the view model from being echoed back as a second update.
        if (currentIndex.value != position) {
            currentIndex.value = position
        }
    }
}
