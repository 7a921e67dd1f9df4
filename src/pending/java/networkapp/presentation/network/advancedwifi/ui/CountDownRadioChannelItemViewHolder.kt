/*
 * Shows a radio channel row with a title, a value and a countdown banner, reading all of its views
 * through the binding cached by CountDownBindingDelegate.
 */
package networkapp.presentation.network.advancedwifi.ui

import android.view.View
import android.widget.TextView

import fr.evlevel.lib.ui.components.list.viewholder.AbstractTextViewHolder

class CountDownRadioChannelItemViewHolder(view: View) :
    AbstractTextViewHolder<CountDownRadioChannelItem>(view) {

    /**
     * Read on each access through the delegate, which returns the binding cached in the view's
     * tag.
     */
    override val textValue: TextView
        get() = binding.listItemTextValue

    // region Bindings
    private val binding by CountDownBindingDelegate()
    // endregion

    override fun bind(item: CountDownRadioChannelItem, onItemEvent: ((View, CountDownRadioChannelItem) -> Unit)?) {
        binder.invoke(item, onItemEvent)
        binding.listItemTextTitle.setText(item.title)
        binding.listItemTextValue.setText(item.value)
        // Constructing it runs its init block, which hides the nested countdown layout when
        // item.countDown is null and shows it otherwise.
        ScanCountDownViewHolder(binding.listItemCountDownLayout.root, item.countDown)
    }

    companion object
}
