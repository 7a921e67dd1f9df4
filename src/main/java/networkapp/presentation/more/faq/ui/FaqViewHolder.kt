/*
 * Turns taps on the FAQ screen into FAQ items for the view model, and keeps the planning row's
 * title in step with the view model's settings. Eight rows share one click listener, which maps
 * the tapped view's id to a FaqItem and passes it to FaqViewModel.onItemClick. The view model's
 * parameters LiveData is observed for as long as the given lifecycle owner allows, and each value
 * sets the planning row title.
 */
package networkapp.presentation.more.faq.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import fr.evlevel.lib.ui.core.binding.LayoutContainer
import fr.evlevel.lib.ui.core.binding.viewBinding
import fr.evlevel.network.R
import fr.evlevel.presentation.databinding.FaqFragmentBinding
import networkapp.presentation.more.faq.model.FaqDynamicSettings
import networkapp.presentation.more.faq.model.FaqItem
import networkapp.presentation.more.faq.viewmodel.FaqViewModel

/**
 * ViewHolder managing the FAQ ui
 */
class FaqViewHolder(
    override val containerView: View,
    lifecycleOwner: LifecycleOwner,
    viewModel: FaqViewModel,
) : LayoutContainer {

    private val binding by viewBinding<FaqFragmentBinding>()

    /**
     * One listener serves all eight rows and finds the row by comparing view ids, so a view whose
     * id matches none of them, or a null view, gives null and the click is ignored.
     */
    private val onClickListener = View.OnClickListener { view ->
        val item = when (view?.id) {
            binding.changeWifiKey.id -> FaqItem.WifiKey
            binding.sleepPlanning.id -> FaqItem.Planning
            binding.createProfile.id -> FaqItem.CreateProfile
            binding.advancedConfig.id -> FaqItem.OtherAdvancedSettings
            binding.bandSplitting.id -> FaqItem.BandSplit
            binding.editChannels.id -> FaqItem.ChannelConfig
            binding.connectSupport.id -> FaqItem.ConnectSupport
            binding.freeSupport.id -> FaqItem.FreeSupport
            else -> null
        }
        if (item != null) {
            viewModel.onItemClick(item)
        }
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding and
     * onClickListener are already set here; moving this block above them would use them before
     * they exist.
     */
    init {
        arrayOf(
            binding.changeWifiKey,
            binding.sleepPlanning,
            binding.createProfile,
            binding.advancedConfig,
            binding.bandSplitting,
            binding.editChannels,
            binding.connectSupport,
            binding.freeSupport,
        ).forEach { it.setOnClickListener(onClickListener) }

        val observer = Observer<FaqDynamicSettings> { onSettings(it) }
        // LiveData delivers only while the owner is at least started and drops the observer when
        // the owner is destroyed; the value set in the view model's init reaches onSettings once
        // the owner becomes active.
        viewModel.parameters.observe(lifecycleOwner, observer)
    }

    private fun onSettings(settings: FaqDynamicSettings) {
        // This when has no else branch, so a new planning value will not compile until it is given
        // a title here.
        binding.sleepPlanning.setTitle(when (settings.planningEntry) {
            FaqDynamicSettings.Planning.Sleep -> R.string.support_faq_wifi_sleep
            FaqDynamicSettings.Planning.StandBy -> R.string.support_faq_wifi_stand_by
        })
    }
}
